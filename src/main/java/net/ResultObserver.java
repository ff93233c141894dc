/*
 * Adapts ActionListener to ResultCallback, so every outcome becomes one onResult(status, message)
 * call.
 */
package net;

import com.chat.base.net.entity.CommonResponse;

import callback.ResultCallback;
import listener.ActionListener;

/**
 * Hands a plain request's answer to a ResultCallback: the answer's status and message, or the
 * failure's code and message. The kind tells which request the answer belongs to.
 */
public class ResultObserver implements ActionListener {
    public final ResultCallback callback;
    public final int kind;

    public ResultObserver(ResultCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        CommonResponse response = (CommonResponse) result;
        // An empty body counts as success.
        if (response == null) {
            callback.onResult(200, "");
        } else {
            // A status of 0 is reported as 200, so bodies with status 0 and 200 look the same to
            // the callback; any other status passes through with its message.
            callback.onResult(response.status == 0 ? 200 : response.status, response.msg);
        }
    }

    /**
     * Overriding onFailure ends the forwarding between the two ActionListener defaults, so calls
     * to O land here too.
     */
    @Override
    public void onFailure(int code, String msg) {
        callback.onResult(code, msg);
    }
}
