/*
 * One shared anti-aliased Paint; a change to its settings affects every user.
 */
package theme;

import android.graphics.Paint;

/** Paint shared by the chat's text drawing. */
public final class ChatColors {
    public static final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private ChatColors() {
    }
}
