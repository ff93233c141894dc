// Stand-in for the IM client library's file message content: the file's address, name and size in bytes.
package com.xinbida.wukongim.msgmodel;

public class WKFileContent extends WKMessageContent {
    public String name;
    public long size;

    public WKFileContent() {
        this.type = 8;
    }
}
