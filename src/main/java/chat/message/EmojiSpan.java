/*
 * Passes the drawable and ImageSpan's vertical alignment choice straight to ImageSpan.
 */
package chat.message;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/** An emoji drawn as an image in message text. */
public class EmojiSpan extends ImageSpan {
    public EmojiSpan(Drawable drawable, int verticalAlignment) {
        super(drawable, verticalAlignment);
    }
}
