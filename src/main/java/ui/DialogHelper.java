/*
 * Builds and shows an input dialog around a length-limited EditText, then passes the confirmed
 * text to a callback.
 */
package ui;

import android.app.AlertDialog;
import android.content.Context;
import android.text.InputFilter;
import android.widget.EditText;

/**
 * The app's dialogs.
 */
public class DialogHelper {
    /**
     * An input dialog: the title, a message above the field, the field prefilled with text and
     * limited to maxLength characters. Sure hands the text to the listener.
     */
    public static AlertDialog showInputDialog(Context context, String title, String hint, String text, String message,
                                              int maxLength, InputResultListener listener) {
        EditText editText = new EditText(context);
        editText.setHint(hint);
        // LengthFilter caps both typing and pasting at maxLength characters. setText runs after
        // the filter is installed, so the prefilled text is also cut to that length.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        editText.setText(text);
        // The dialog comes back already shown. Cancel has no listener and only dismisses. OK reads
        // the field at the moment of the click, so the listener gets whatever the field holds
        // then, possibly nothing.
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message).setView(editText)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> listener.onInputResult(editText.getText().toString()))
                .show();
    }
}
