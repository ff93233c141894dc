// Stand-in for the IM client library's image message content: the local file to send.
package com.xinbida.wukongim.msgmodel;

public class WKImageContent extends WKMessageContent {
    public String localPath;

    public WKImageContent(String localPath) {
        this.type = 2;
        this.localPath = localPath;
    }
}
