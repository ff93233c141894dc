/*
 * Only onUserInfoResult must be written; the defaults route plain results to it with null info and
 * report no owner and no items.
 */
package app.dispatch;

import com.chat.base.entity.UserInfoEntity;

/**
 * Receives a user-info request's answer.
 */
public interface UserInfoCallback {
    void onUserInfoResult(int code, String msg, UserInfoEntity userInfo);

    /** A plain status result, without user info. */
    default void onResult(int code, String msg) {
        // Receivers of this path must handle a null userInfo.
        onUserInfoResult(code, msg, null);
    }

    /** The screen a member page result goes to; null when the callback serves no member list. */
    default Object getOwner() {
        return null;
    }

    /** The member list a page result is added to. */
    default Object getItems() {
        return null;
    }
}
