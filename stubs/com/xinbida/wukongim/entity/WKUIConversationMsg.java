// Stand-in for the IM library's conversation row: the channel and its last message.
package com.xinbida.wukongim.entity;

public class WKUIConversationMsg {
    public String channelID;
    public byte channelType;
    /** The channel's name, when the sync brought it. */
    public String channelName;
    private WKMsg wkMsg;

    public WKMsg getWkMsg() {
        return wkMsg;
    }

    public void setWkMsg(WKMsg wkMsg) {
        this.wkMsg = wkMsg;
    }
}
