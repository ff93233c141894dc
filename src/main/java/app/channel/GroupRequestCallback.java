/*
 * Adapts a request listener to a ResultCallback. On success it unpacks the CommonResponse's status
 * and message; on failure it passes the code and message through.
 */
package app.channel;

import com.chat.base.net.entity.CommonResponse;

import app.callback.ActionCallback;
import app.callback.ResultCallback;

/**
 * Relays a group request's answer (kind 1 a member action, kind 2 a setting) to the callback as
 * its status and message. FriendRequestCallback does the same for friend requests.
 */
public class GroupRequestCallback implements ActionCallback {
    /**
     * Must not be null, since both paths call it without a check.
     */
    public final ResultCallback callback;
    /**
     * Marks a member action (1) or a setting (2); the relay in this class works the same for both.
     */
    public final int kind;

    public GroupRequestCallback(ResultCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        // The result must be a CommonResponse, or the cast throws. Its status field becomes the
        // code, so a request that completed can still report an error status.
        CommonResponse response = (CommonResponse) result;
        callback.onResult(response.status, response.msg);
    }

    @Override
    public void onFailure(int code, String msg) {
        callback.onResult(code, msg);
    }
}
