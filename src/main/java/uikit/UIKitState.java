/*
 * Reads the user's limit reference once, at construction. A limit that is replaced later is not
 * picked up by an existing instance.
 */
package uikit;

import com.chat.base.config.AppConfig;
import com.chat.base.entity.UserInfoLimit;

/**
 * The UI kit's state for the logged-in user: the limits the server gave, as they are when it is
 * made.
 */
public class UIKitState {
    public UserInfoLimit userInfoLimit = AppConfig.getUserInfo().limit;
}
