package account;

import com.chat.base.net.entity.CommonResponse;

import listener.ActionListener;

/**
 * Hands a plain request's answer to a result callback: the server's status and message, or the
 * failure's code and message.
 */
public final class RequestDispatcher implements ActionListener {
    public final upload.DispatchCallback callback;
    public final int kind;

    public RequestDispatcher(upload.DispatchCallback callback, int kind) {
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
