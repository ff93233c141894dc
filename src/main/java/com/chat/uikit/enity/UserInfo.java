/*
 * Plain data holder for a user-info answer: the uid, its limits, an account count, a new-password
 * flag and an optional group-member record.
 */
package com.chat.uikit.enity;

import com.chat.base.entity.UserInfoLimit;
import com.chat.uikit.group.service.entity.GroupMember;

/**
 * A user as the user-info request answers it.
 */
public class UserInfo {
    public String uid;
    public UserInfoLimit limit;
    public int account_count;
    public boolean password_new_set;
    /** The user as a member of the group asked about; null when no group was asked about. */
    public GroupMember group_member;
}
