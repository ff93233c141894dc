/*
 * Callback for account requests, with one method for each shape of answer: a user record, a list,
 * or a bare status value.
 */
package account;

import com.chat.base.entity.UserInfoEntity;

import java.util.List;

/**
 * Receives the account requests' answers: a user, a list or a bare status.
 */
public interface ApiCallback {
    void onUserInfo(int code, String msg, UserInfoEntity userInfo);

    /**
     * The parameter order differs from the other two methods: the message comes first and the code
     * last.
     */
    void onList(String msg, List list, int code);

    void onStatus(int code, int status, String msg);
}
