/*
 * Exposes one static anti-aliased Paint shared by every caller. Any colour or size one caller sets
 * stays on it for the next caller.
 */
package ui;

import android.graphics.Paint;

/**
 * One anti-aliased paint shared by the views that draw text and lines.
 */
public final class PaintHolder {
    public static final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private PaintHolder() {
    }
}
