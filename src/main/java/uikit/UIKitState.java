package uikit;

import com.chat.base.entity.UserInfoLimit;

/**
 * The UI kit's state for the logged-in user: the limits the server gave.
 */
public class UIKitState {
    public UserInfoLimit userInfoLimit;
}
