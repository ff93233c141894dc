/*
 * One anti-aliased Paint shared by all callers, so settings one caller makes carry over to the
 * next.
 */
package drawing;

import android.graphics.Paint;

/** A shared paint for text measuring. */
public final class PaintHolder {
    public static final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
}
