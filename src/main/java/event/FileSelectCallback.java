/*
 * Called once for each favourite attempt, with the status code, its message and the sticker
 * involved.
 */
package event;

import com.chat.base.entity.StickerEntity;

/**
 * Receives the result of adding a chosen sticker to the favourites.
 */
public interface FileSelectCallback {
    void onStickerFavorited(int code, String msg, StickerEntity stickerEntity);
}
