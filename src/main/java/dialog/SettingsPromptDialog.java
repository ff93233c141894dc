/*
 * Wraps a platform AlertDialog built once in the constructor; show and dismissDialog both act on
 * that same dialog.
 */
package dialog;

import android.app.AlertDialog;
import android.content.Context;

import app.chat.ui.ClickListener;

/** A two-button prompt: button 0 cancels, button 1 confirms; either tells the listener its index. */
public class SettingsPromptDialog {
    public final AlertDialog dialog;

    public SettingsPromptDialog(Context context, String title, String content, boolean cancelable,
                                String cancelText, String confirmText, ClickListener listener) {
        // Index 0 goes with the negative button and 1 with the positive. When cancelable,
        // cancelling the dialog closes it without calling the listener.
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setCancelable(cancelable)
                .setNegativeButton(cancelText, (d, w) -> listener.onClick(0))
                .setPositiveButton(confirmText, (d, w) -> listener.onClick(1))
                .create();
    }

    public void show() {
        dialog.show();
    }

    public void dismissDialog() {
        dialog.dismiss();
    }
}
