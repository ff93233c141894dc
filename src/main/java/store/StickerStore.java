/*
 * Keeps favourite stickers in one shared CopyOnWriteArrayList, matched by path; readers iterate a
 * snapshot while update runs.
 */
package store;

import com.chat.base.entity.StickerEntity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The user's favourite stickers kept on the device, by path.
 */
public final class StickerStore {
    public static final StickerStore INSTANCE = new StickerStore();
    public final List<StickerEntity> favorites = new CopyOnWriteArrayList<>();

    /** Adds or replaces the sticker, or removes it when removed is true. */
    public void update(StickerEntity sticker, boolean removed) {
        // Same-path entries are removed first, so a replaced sticker moves to the end; a null path
        // matches nothing, so such a sticker is only appended.
        favorites.removeIf(s -> s.path != null && s.path.equals(sticker.path));
        if (!removed) {
            favorites.add(sticker);
        }
    }
}
