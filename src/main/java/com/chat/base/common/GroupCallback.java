/*
 * Carries a status code and message along with the loaded channel info.
 */
package com.chat.base.common;

import com.chat.base.entity.ChannelInfoEntity;

/**
 * Receives a channel's info loaded from the server.
 */
public interface GroupCallback {
    void onChannelLoaded(int code, String msg, ChannelInfoEntity channel);
}
