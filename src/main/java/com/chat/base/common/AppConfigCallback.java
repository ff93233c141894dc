/*
 * On success CommonModel passes code 200 with an empty msg.
 */
package com.chat.base.common;

import com.chat.base.entity.WKAPPConfig;

/**
 * Receives the app configuration request's result; config is null when the request failed.
 */
public interface AppConfigCallback {
    void onConfigResult(int code, String msg, WKAPPConfig config);
}
