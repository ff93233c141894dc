/*
 * Runs one bottom-sheet menu command on a value taken from a chat message, choosing the command by
 * actionType when the item is clicked. Types 0 and 3 copy the value to the clipboard and show a
 * confirmation, type 1 starts a call to it, and type 2 opens the contacts insert screen with it as
 * the phone. Any other type opens an email chooser addressed to it.
 */
package chat.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.chat.base.R;
import com.chat.base.entity.BottomSheetItem;
import com.chat.uikit.chat.ChatActivity;

import app.chat.ui.ResultNotifier;

public final class ChatMenuAction implements BottomSheetItem.IBottomSheetClick {

    public final int actionType;

    public final String value;
    public final ChatActivity activity;

    public ChatMenuAction(ChatActivity activity, String value, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
        this.value = value;
    }

    /**
     * Sets the same fields as the other constructor; only the parameter order differs.
     */
    public ChatMenuAction(String value, ChatActivity activity, int actionType) {
        this.actionType = actionType;
        this.value = value;
        this.activity = activity;
    }

    @Override
    public void onClick() {
        switch (actionType) {
            case 0:
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("Label", value));
                ResultNotifier.instance.show(3, activity.getString(R.string.copyed));
                break;
            case 1:
                // ACTION_CALL dials at once with "tel:" plus the raw value, so the value is used
                // as the number without any reformatting.
                activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + value)));
                break;
            case 2:
                Intent intent = new Intent(Intent.ACTION_INSERT, Uri.withAppendedPath(Uri.parse("content://com.android.contacts"), "contacts"));
                // Each setType call replaces the previous type, so the intent is started with the
                // raw_contact type.
                intent.setType("vnd.android.cursor.dir/person");
                intent.setType("vnd.android.cursor.dir/contact");
                intent.setType("vnd.android.cursor.dir/raw_contact");
                intent.putExtra("name", "");
                intent.putExtra("phone", value);
                activity.startActivity(intent);
                break;
            case 3:
                ClipboardManager clipboardEmail = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboardEmail.setPrimaryClip(ClipData.newPlainText("Label", value));
                ResultNotifier.instance.show(3, activity.getString(R.string.copyed));
                break;
            default:
                String[] TO = {value};
                // The one-element array serves both as the mailto target and as the CC extra; the
                // subject and body start empty and the chooser has no title.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + TO[0]));
                emailIntent.putExtra(Intent.EXTRA_CC, TO);
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                emailIntent.putExtra(Intent.EXTRA_TEXT, "");
                activity.startActivity(Intent.createChooser(emailIntent, ""));
                break;
        }
    }
}
