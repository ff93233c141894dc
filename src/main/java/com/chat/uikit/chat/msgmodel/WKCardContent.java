/*
 * Message content for a shared contact card, carrying the user's uid and name; the constructor
 * sets its content type.
 */
package com.chat.uikit.chat.msgmodel;

import com.xinbida.wukongim.msgmodel.WKMessageContent;

/** A contact card message: the shared user. */
public class WKCardContent extends WKMessageContent {
    public String uid;
    public String name;

    public WKCardContent() {
        type = 7;
    }
}
