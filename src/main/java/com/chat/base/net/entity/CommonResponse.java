/*
 * Two public fields; nothing here checks or interprets status.
 */
package com.chat.base.net.entity;

/**
 * The API's plain answer: a status and a message.
 */
public class CommonResponse {
    public int status;
    public String msg;
}
