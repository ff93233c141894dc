/*
 * Plain data for one sticker; emojiId starts at 0 and showDelete starts false.
 */
package com.chat.base.entity;

/**
 * A sticker: its file path and category.
 */
public class StickerEntity {
    public String path;
    public String category;
    public int emojiId;
    /** Whether the item shows its delete button. */
    public boolean showDelete;
}
