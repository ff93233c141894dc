// Stand-in for the IM client library's message content base.
package com.xinbida.wukongim.msgmodel;

public class WKMessageContent {
    public int type;
}
