/*
 * Plain data read and written under the server's JSON key names; token is what AppConfig.getToken
 * returns.
 */
package com.chat.base.entity;

/**
 * The logged-in user as the app saves it.
 */
public class UserInfoEntity {
    public String uid;
    public String rsa_public_key;
    public String token;
    public String name;
    public int type;
    public UserInfoLimit limit;
    public int account_count;
    public boolean password_new_set;
}
