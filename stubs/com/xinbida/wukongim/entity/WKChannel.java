// Stand-in for the IM client library's channel entity.
package com.xinbida.wukongim.entity;

import java.util.HashMap;

public class WKChannel {
    public String channelID;
    public byte channelType;
    public String channelName;
    public String channelRemark;
    public String avatarCacheKey;
    public int follow;
    public int flag;
    public HashMap localExtra;

    /** 1 when read receipts are on for this channel. */
    public int receipt;

    /** 1 when burn-after-reading is on. */
    public int flame;

    public WKChannel() {
    }

    public WKChannel(String channelID, byte channelType) {
        this.channelID = channelID;
        this.channelType = channelType;
    }
}
