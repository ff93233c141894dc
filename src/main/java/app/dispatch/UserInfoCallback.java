package app.dispatch;

import com.chat.base.entity.UserInfoEntity;

/**
 * Receives a user-info request's answer.
 */
public interface UserInfoCallback {
    void onUserInfoResult(int code, String msg, UserInfoEntity userInfo);
}
