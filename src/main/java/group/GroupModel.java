/*
 * Sends group requests through a new ChatDataModel on each call, and relay turns the status
 * callback into the listener's success or failure.
 */
package group;

import com.chat.base.base.WKBaseModel;

import app.callback.ResultCallback;
import app.group.ui.ChatDataModel;
import listener.ActionListener;

/** Group requests to the API server, made through the chat data model. */
public class GroupModel extends WKBaseModel {
    public static final GroupModel instance = new GroupModel();

    /** Saves one setting (key = value) of the group. */
    public void updateGroupSetting(String groupNo, String key, int value, ActionListener listener) {
        new ChatDataModel().updateGroupSetting(groupNo, key, value, relay(listener));
    }

    /** Hands a request's status on to the listener: 200 is success, anything else a failure. */
    public static ResultCallback relay(ActionListener listener) {
        return (code, msg) -> {
            if (code == 200) {
                // Success carries no data, so the listener gets null.
                listener.onSuccess(null);
            } else {
                // Example: code 403 with a message becomes onFailure(403, message).
                listener.onFailure(code, msg);
            }
        };
    }
}
