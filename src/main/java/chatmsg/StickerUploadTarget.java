/*
 * Passes the chat object to its superclass constructor unchanged.
 */
package chatmsg;

import androidx.recyclerview.widget.p_2;

/**
 * The chat screen (b) that a sticker being added was chosen on.
 */
public class StickerUploadTarget extends p_2 {
    public StickerUploadTarget(Object chat) {
        super(chat);
    }
}
