// Stand-in for the IM library's conversation row: the channel and its last message.
package com.xinbida.wukongim.entity;

public class WKUIConversationMsg {
    public String channelID;
    public byte channelType;
    private WKMsg wkMsg;

    public WKMsg getWkMsg() {
        return wkMsg;
    }

    public void setWkMsg(WKMsg wkMsg) {
        this.wkMsg = wkMsg;
    }
}
