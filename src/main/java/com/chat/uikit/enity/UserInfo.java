package com.chat.uikit.enity;

import com.chat.base.entity.UserInfoLimit;

/**
 * A user as the user-info request answers it.
 */
public class UserInfo {
    public String uid;
    public UserInfoLimit limit;
    public int account_count;
    public boolean password_new_set;
}
