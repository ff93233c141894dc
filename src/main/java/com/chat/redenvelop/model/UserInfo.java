/*
 * Wallet state of the signed-in user; the fields keep the request's snake_case names, and
 * account_count is a count of hundredths, so 1234 means 12.34.
 */
package com.chat.redenvelop.model;

/**
 * The current user's wallet state, as the red-envelope user request answers it.
 */
public class UserInfo {
    public String uid;
    /** Whether the payment password is set. */
    public boolean password_new_set;
    /** The wallet's balance, in hundredths. */
    public long account_count;
}
