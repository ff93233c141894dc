// Stand-in for the IM client library's message extras: the edited content of a message.
package com.xinbida.wukongim.entity;

import com.xinbida.wukongim.msgmodel.WKMessageContent;

public class WKMsgExtra {
    public WKMessageContent contentEditMsgModel;
}
