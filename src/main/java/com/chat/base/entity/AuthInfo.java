/*
 * Holds one authorization code, read through getAuthcode.
 */
package com.chat.base.entity;

/**
 * The answer to a web page's authorization request: the code the page exchanges.
 */
public class AuthInfo {
    public String authcode;

    public String getAuthcode() {
        return authcode;
    }
}
