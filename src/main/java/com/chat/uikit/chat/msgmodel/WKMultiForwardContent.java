/*
 * Message content that carries a list of forwarded messages; the constructor sets its content
 * type.
 */
package com.chat.uikit.chat.msgmodel;

import com.xinbida.wukongim.entity.WKMsg;
import com.xinbida.wukongim.msgmodel.WKMessageContent;

import java.util.List;

/** Several messages forwarded as one. */
public class WKMultiForwardContent extends WKMessageContent {
    public List<WKMsg> msgList;

    public WKMultiForwardContent() {
        type = 11;
    }
}
