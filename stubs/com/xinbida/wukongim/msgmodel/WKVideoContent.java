// Stand-in for the IM client library's video message content: file, cover, length in seconds and size in bytes.
package com.xinbida.wukongim.msgmodel;

public class WKVideoContent extends WKMessageContent {
    public String localPath;
    public String coverLocalPath;
    public long second;
    public long size;

    public WKVideoContent() {
        this.type = 5;
    }
}
