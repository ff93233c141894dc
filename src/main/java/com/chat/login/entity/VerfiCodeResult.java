/*
 * A bare int; this class maps no value to a meaning.
 */
package com.chat.login.entity;

/**
 * The answer to a send-code request: whether the phone already belongs to an account.
 */
public class VerfiCodeResult {
    public int exist;
}
