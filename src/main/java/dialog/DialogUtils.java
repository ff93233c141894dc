/*
 * Static entry point that builds a two-button prompt, shows it at once and returns it so the
 * caller can dismiss it later.
 */
package dialog;

import android.content.Context;

import app.chat.ui.ClickListener;

/** Shows the app's two-button prompts. */
public final class DialogUtils {
    public static SettingsPromptDialog showDialog(Context context, String title, String content, boolean cancelable,
                                                  String cancelText, String confirmText, ClickListener listener) {
        SettingsPromptDialog dialog = new SettingsPromptDialog(context, title, content, cancelable, cancelText, confirmText, listener);
        dialog.show();
        return dialog;
    }
}
