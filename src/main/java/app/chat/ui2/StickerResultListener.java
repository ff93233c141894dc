/*
 * code and msg arrive on success and failure alike.
 */
package app.chat.ui2;

import com.chat.base.entity.StickerEntity;

/**
 * Receives a sticker request's result; sticker is null when it failed.
 */
public interface StickerResultListener {
    void onStickerResult(int code, String msg, StickerEntity sticker);
}
