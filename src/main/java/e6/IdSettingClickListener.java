/*
 * One listener class serves three buttons: the kind fixed at construction picks the action on each
 * click, and any kind other than 0 or 1 opens the language dialog.
 */
package e6;

import android.app.AlertDialog;
import android.view.View;

import com.chat.base.config.AppPreferences;
import com.chat.login.R;
import com.chat.login.ui.IDSettingActivity;

/**
 * The server-ID screen's buttons: kind 0 joins the server's chat, kind 1 logs in, kind 2 picks
 * the language.
 */
public final class IdSettingClickListener implements View.OnClickListener {
    public final IDSettingActivity activity;
    public final int kind;

    public IdSettingClickListener(IDSettingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                activity.startJoin(true);
                break;
            case 1:
                activity.startJoin(false);
                break;
            default:
                // The choice is kept as save_language (0 system, 1 English, 2 Simplified Chinese,
                // 3 Traditional Chinese) and the screen is rebuilt in it.
                int current = AppPreferences.getInstance().getInt("save_language", 0);
                new AlertDialog.Builder(activity)
                        .setTitle(R.string.language)
                        .setSingleChoiceItems(R.array.id_languages, current, (dialog, which) -> {
                            // Dismissing before recreate() keeps the dialog from being left on the
                            // activity that recreate() destroys.
                            dialog.dismiss();
                            // The list position is stored as it is, so the order of id_languages
                            // must match the saved codes.
                            AppPreferences.getInstance().putInt("save_language", which);
                            activity.recreate();
                        })
                        .show();
                break;
        }
    }
}
