/*
 * Sends the user-info request through WKBaseModel.request and turns its two outcomes into a single
 * callback.
 */
package user;

import com.chat.base.base.WKBaseModel;
import com.chat.uikit.enity.UserInfo;

import listener.ActionListener;

/**
 * The user service's requests.
 */
public final class ServiceHolder extends WKBaseModel {
    public static final ServiceHolder instance = new ServiceHolder();

    /**
     * Fetches a user's info as seen in a group (groupNo may be empty); the callback gets 200 and the
     * user, or the failure with a null user.
     */
    public void fetchUserInfo(String uid, String groupNo, UserInfoCallback callback) {
        request(createService(UserService.class).getUserInfo(uid, groupNo), new ActionListener() {
            @Override
            public void onSuccess(Object result) {
                // Success always reports code 200 with no message text, whatever status the server
                // actually sent.
                callback.onUserInfoResult(200, "", (UserInfo) result);
            }

            @Override
            public void onFailure(int code, String msg) {
                // Failure passes on the request's own code and message, with a null user.
                callback.onUserInfoResult(code, msg, null);
            }
        });
    }
}
