// Stand-in for the IM client library's text entity: a typed range of the text (link, bot_command, mention).
package com.xinbida.wukongim.msgmodel;

public class WKMsgEntity {
    public String type;
    public int offset;
    public int length;
    /** A mention's uid ("-1" for everyone). */
    public String value;
}
