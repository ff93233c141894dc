/*
 * Message content for a sticker image; the constructor sets type to 3, so every new instance
 * carries it.
 */
package com.chat.base.msg.model;

import com.xinbida.wukongim.msgmodel.WKMessageContent;

/**
 * A GIF (sticker) message: the local file, its format and its size in pixels.
 */
public class WKGifContent extends WKMessageContent {
    public String localPath;
    public String format;
    public int width;
    public int height;

    public WKGifContent() {
        this.type = 3;
    }
}
