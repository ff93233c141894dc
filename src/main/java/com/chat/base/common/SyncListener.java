package com.chat.base.common;

/**
 * The periodic sync's listener for the app configuration.
 */
public interface SyncListener extends AppConfigCallback {
}
