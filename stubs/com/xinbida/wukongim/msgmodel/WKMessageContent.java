// Stand-in for the IM client library's message content base.
package com.xinbida.wukongim.msgmodel;

public class WKMessageContent {
    public int type;
    /** The remote path of the content's attachment once the app has uploaded it. */
    public String url;
    /** The text's typed ranges (links, commands, mentions), in ascending offset order. */
    public java.util.List<WKMsgEntity> entities;

    /** The text shown for the content in lists and bubbles. */
    public String getDisplayContent() {
        return "";
    }
}
