/*
 * One callback method that takes a numeric code and a message.
 */
package com.chat.base.views;

/**
 * Receives a request's status and message for a view.
 */
public interface ViewResultCallback {
    void onResult(int code, String msg);
}
