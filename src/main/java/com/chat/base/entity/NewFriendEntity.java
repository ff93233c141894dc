/*
 * Three plain string fields named after the friend request's keys.
 */
package com.chat.base.entity;

/** A friend request: who applied and with what words. */
public class NewFriendEntity {
    public String apply_uid;
    public String apply_name;
    public String remark;
}
