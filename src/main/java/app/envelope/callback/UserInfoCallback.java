/*
 * Adapts RedEnvelopeUserCallback's onUserResult to onSendEnvelopeResult, so implementers write
 * only the latter and never receive null info.
 */
package app.envelope.callback;

import com.chat.redenvelop.model.UserInfo;

import app.callback.RedEnvelopeUserCallback;

/**
 * Gets the wallet owner's info before a red envelope is sent; the red-envelope user request's
 * result under the name the send form uses.
 */
public interface UserInfoCallback extends RedEnvelopeUserCallback {
    void onSendEnvelopeResult(int code, String msg, UserInfo info);

    /** A failed request carries no info; an empty one stands in, which the failure path never reads. */
    @Override
    default void onUserResult(int code, String msg, UserInfo info) {
        // A non-null info passes through as it is; only null is replaced.
        onSendEnvelopeResult(code, msg, info == null ? new UserInfo() : info);
    }
}
