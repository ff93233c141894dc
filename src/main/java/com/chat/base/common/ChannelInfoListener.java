/*
 * On success the code is 200 and the entity is given; on failure the code and message are given
 * with null.
 */
package com.chat.base.common;

import com.chat.base.entity.ChannelInfoEntity;

/**
 * Receives a channel-info request's result.
 */
public interface ChannelInfoListener {
    void onChannelInfoResult(int code, String message, ChannelInfoEntity channelInfoEntity);
}
