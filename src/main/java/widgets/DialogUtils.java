/*
 * Forwards showDialog unchanged to dialog.DialogUtils and returns its SettingsPromptDialog.
 */
package widgets;

import android.content.Context;

import app.chat.ui.ClickListener;
import dialog.SettingsPromptDialog;

/** The prompts of dialog.DialogUtils under the widgets name. */
public final class DialogUtils {
    public static SettingsPromptDialog showDialog(Context context, String title, String content, boolean cancelable,
                                                  String cancelText, String confirmText, ClickListener listener) {
        // Passes every argument through in the same order. This class adds no behaviour of its
        // own.
        return dialog.DialogUtils.showDialog(context, title, content, cancelable, cancelText, confirmText, listener);
    }
}
