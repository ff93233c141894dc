// Stand-in for the IM library's text content: the text and its mentions.
package com.xinbida.wukongim.msgmodel;

public class WKTextContent extends WKMessageContent {
    public String content;
    public int mentionAll;
    public WKMentionInfo mentionInfo;

    public WKTextContent(String content) {
        this.content = content;
        this.type = 1;
    }

    @Override
    public String getDisplayContent() {
        return content;
    }
}
