/*
 * Callback for the red-envelope user lookup. The code and message always arrive; the user info
 * arrives only on success.
 */
package app.callback;

import com.chat.redenvelop.model.UserInfo;

/**
 * Receives the red-envelope user request's result; info is null when it failed.
 */
public interface RedEnvelopeUserCallback {
    void onUserResult(int code, String msg, UserInfo info);
}
