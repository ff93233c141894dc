/*
 * Builds one menu item, picked by the type fixed at construction. 0 gives the new-message notice
 * item, 1 the new-friends contacts item and 2 the groups contacts item. Any other value gives the
 * album toolbar item with the camera icon. Each item wires a ToolbarAction with its own action
 * number.
 */
package app.chat.ui2;

import com.chat.uikit.R;

import components.ContactsMenuItem;
import components.IconMenuItem;
import components.ToolbarMenuItem;
import events.FileSelectCallback;

public final class ToolbarItemFactory implements FileSelectCallback {

    public final int type;
    public final ChatViewModel viewModel;

    public ToolbarItemFactory(ChatViewModel vm, int type) {
        this.type = type;
        this.viewModel = vm;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                return new IconMenuItem(R.mipmap.icon_notice, viewModel.appRef.get().getString(R.string.new_msg_notice), new ToolbarAction(viewModel, 28));
            case 1:
                return new ContactsMenuItem("friend", R.mipmap.icon_new_friend, viewModel.appRef.get().getString(R.string.new_friends), new ToolbarAction(viewModel, 18));
            case 2:
                return new ContactsMenuItem("group", R.mipmap.icon_groups, viewModel.appRef.get().getString(R.string.groups), new ToolbarAction(viewModel, 20));
            default:
                return new ToolbarMenuItem("wk_chat_toolbar_album", R.drawable.ic_chat_toolbar_camera, -1, null, new ToolbarAction(viewModel, 25));
        }
    }
}
