/*
 * Sends friend-related API calls by delegating them to the chat data model.
 */
package user;

import com.chat.base.base.WKBaseModel;

import app.group.ui.ChatDataModel;
import group.GroupModel;
import listener.ActionListener;

/** Friend requests to the API server, made through the chat data model. */
public class FriendModel extends WKBaseModel {
    public static final FriendModel instance = new FriendModel();

    /** Saves one setting (key = value) of the chat with the user. */
    public void updateUserSetting(String uid, String key, int value, ActionListener listener) {
        // Creates a new ChatDataModel on every call. GroupModel.relay adapts the listener before
        // it is passed on.
        new ChatDataModel().updateFriendSetting(uid, key, value, GroupModel.relay(listener));
    }
}
