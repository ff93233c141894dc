// Stand-in for the IM client library's message entity.
package com.xinbida.wukongim.entity;

import com.xinbida.wukongim.msgmodel.WKMessageContent;

public class WKMsg {
    public String clientMsgNO;
    /** The server's id of the message; read receipts name messages by it. */
    public String messageID;
    public String channelID;
    public byte channelType;
    public WKMessageContent baseContentMsgModel;
    public WKSendOptions.Setting setting;
    public WKMsgHeader header;
    /** The content as JSON text. */
    public String content;
    public String fromUID;
    /** 1 sent, 2 failed: the upload of its attachment failed or no connection was open. */
    public int status;
    /** Seconds since the epoch. */
    public long timestamp;
    /** The server-side extras: the edited content, when the message was edited. */
    public WKMsgExtra remoteExtra = new WKMsgExtra();

    public WKMsg() {
    }

    public int type;
    public WKChannel channelInfo;

    public void setChannelInfo(WKChannel channelInfo) {
        this.channelInfo = channelInfo;
    }
}
