/*
 * Called on both the success path and the failure path of the version check.
 */
package com.chat.base.common;

import com.chat.base.entity.AppVersion;

/**
 * Gets the newest version the server offers, or null when the check failed.
 */
public interface AppVersionCallback {
    void showUpdateIfNeeded(AppVersion appVersion);
}
