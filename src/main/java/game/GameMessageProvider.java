/*
 * Binds a game message's name and cover image to its view.
 */
package game;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chat.base.msg.model.WKGameContent;

import chat.message.MessageSpanBuilder;

/** Draws game messages in the chat list. */
public class GameMessageProvider {
    /** Shows the game's cover, named by the game; no cover clears the image. */
    public void bindGameCover(WKGameContent.GameContent game, ImageView coverView, MessageSpanBuilder messageItem) {
        coverView.setContentDescription(game.name);
        // isEmpty covers both a null cover and an empty one.
        if (TextUtils.isEmpty(game.cover)) {
            // A reused view would otherwise keep another message's cover.
            coverView.setImageDrawable(null);
        } else {
            coverView.setImageURI(Uri.parse(game.cover));
        }
    }
}
