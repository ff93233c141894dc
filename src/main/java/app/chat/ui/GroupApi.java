/*
 * Writes group settings into the IM library's locally kept channels through one shared INSTANCE.
 */
package app.chat.ui;

import com.xinbida.wukongim.WKIM;

/**
 * Writes group settings into the IM library's channel store.
 */
public final class GroupApi {
    public static final GroupApi INSTANCE = new GroupApi();

    /** Stores a channel's flag (1 on, 0 off) on the locally kept channel. */
    public void updateChannelFlag(String channelId, byte channelType, int value) {
        // getOrCreate makes the channel entry if it is missing, so a flag set for an unknown
        // channel is still stored on the new entry.
        WKIM.getInstance().getChannelManager().getOrCreate(channelId, channelType).flag = value;
    }
}
