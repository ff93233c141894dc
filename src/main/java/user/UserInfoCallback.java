/*
 * A single callback that covers both outcomes of a user-info request.
 */
package user;

import com.chat.uikit.enity.UserInfo;

/**
 * Receives the user-info request's result; userInfo is null when the request failed.
 */
public interface UserInfoCallback {
    void onUserInfoResult(int code, String msg, UserInfo userInfo);
}
