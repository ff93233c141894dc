// Stand-in for the IM client library's channel store: channels kept in memory by id and type.
package com.xinbida.wukongim.manager;

import com.xinbida.wukongim.entity.WKChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ChannelManager {
    private final Map<String, WKChannel> channels = new ConcurrentHashMap<>();

    public WKChannel getChannel(String channelID, byte channelType) {
        return channels.get(channelType + "/" + channelID);
    }

    public void saveOrUpdateChannel(WKChannel channel) {
        channels.put(channel.channelType + "/" + channel.channelID, channel);
    }

    /** The stored channels of the type. */
    public List<WKChannel> getChannels(byte channelType) {
        List<WKChannel> found = new ArrayList<>();
        for (WKChannel channel : channels.values()) {
            if (channel.channelType == channelType) {
                found.add(channel);
            }
        }
        return found;
    }

    /** The stored channels of the type that the user follows, such as the friends among persons. */
    public List<WKChannel> getFollowed(byte channelType) {
        List<WKChannel> followed = getChannels(channelType);
        followed.removeIf(channel -> channel.follow != 1);
        return followed;
    }

    /** The stored channel, created empty when there is none yet. */
    public WKChannel getOrCreate(String channelID, byte channelType) {
        return channels.computeIfAbsent(channelType + "/" + channelID, k -> new WKChannel(channelID, channelType));
    }

    public void updateAvatarCacheKey(String channelID, byte channelType, String avatarCacheKey) {
        getOrCreate(channelID, channelType).avatarCacheKey = avatarCacheKey;
    }
}
