package app.friendrequest;

import com.chat.base.net.entity.CommonResponse;

import app.callback.ActionCallback;
import app.callback.ResultCallback;

/**
 * Relays a friend request's answer (kind 1 the apply, kind 2 a settings update) to the callback
 * as its status and message.
 */
public final class FriendRequestCallback implements ActionCallback {
    public final ResultCallback callback;
    public final int kind;

    public FriendRequestCallback(ResultCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        CommonResponse response = (CommonResponse) result;
        callback.onResult(response.status, response.msg);
    }

    @Override
    public void onFailure(int code, String msg) {
        callback.onResult(code, msg);
    }
}
