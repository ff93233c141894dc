/*
 * One class serves several menu items, and each instance is fixed to one kind when it is built.
 * invoke handles the kinds that open a screen and openContactsPicker handles the album kind; each
 * ignores kinds it does not know.
 */
package app.chat.ui2;

import android.content.Context;
import android.content.Intent;

import com.chat.uikit.chat.ChatActivity;
import com.chat.uikit.contacts.NewFriendsActivity;
import com.chat.uikit.group.SavedGroupsActivity;
import com.chat.uikit.setting.MsgNoticesActivity;

import events.FileSelectCallback;

/**
 * What a tap on one of the chat module's menu items does; the kind picks it. invoke gets the
 * context the item was tapped in: 28 opens the message notice settings, 18 the new friends and
 * 20 the saved groups. Kind 25 is the chat toolbar's album item: it asks the system for pictures
 * and videos.
 */
public final class ToolbarAction implements FileSelectCallback {
    public static final int REQUEST_PICK_IMAGE = 102;

    public final ChatViewModel viewModel;
    public final int kind;

    public ToolbarAction(ChatViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        // The argument must be a Context; anything else fails this cast before the kind is
        // checked.
        Context context = (Context) arg;
        Class<?> screen;
        switch (kind) {
            case 28:
                screen = MsgNoticesActivity.class;
                break;
            case 18:
                screen = NewFriendsActivity.class;
                break;
            case 20:
                screen = SavedGroupsActivity.class;
                break;
            // Kinds without a screen, 25 included, open nothing, and invoke returns null in every
            // case.
            default:
                return null;
        }
        context.startActivity(new Intent(context, screen));
        return null;
    }

    @Override
    public void openContactsPicker(ChatActivity chatActivity) {
        if (kind == 25) {
            // setType takes one MIME type, so the type is left wide and EXTRA_MIME_TYPES narrows
            // the picker to pictures and videos together.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*").putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            // The picked items come back to the chat activity's result handling under request code
            // 102.
            chatActivity.startActivityForResult(intent, REQUEST_PICK_IMAGE);
        }
    }
}
