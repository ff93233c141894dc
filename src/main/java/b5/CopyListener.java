/*
 * A click listener that puts the app config's web address on the clipboard as plain text and
 * confirms with a short toast.
 */
package b5;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.chat.base.config.AppConfig;
import com.chat.login.R;

/**
 * Copies to the clipboard; kind 14 copies the web client's address.
 */
public final class CopyListener implements View.OnClickListener {
    public final Context context;
    public final int kind;

    public CopyListener(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Every click reads web_url from the app config at click time, so a changed address is
        // picked up. The new clip replaces the clipboard's current primary clip.
        String text = AppConfig.getAppConfig().web_url;
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("Label", text));
        Toast.makeText(context, R.string.copyed, Toast.LENGTH_SHORT).show();
    }
}
