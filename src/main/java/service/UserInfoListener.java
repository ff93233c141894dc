/*
 * One callback carrying a result code, a message and the info.
 */
package service;

import com.chat.uikit.enity.UserInfo;

/**
 * Receives a user's info as seen in a group; info is null when the request failed.
 */
public interface UserInfoListener {
    void onUserInfo(int code, String msg, UserInfo info);
}
