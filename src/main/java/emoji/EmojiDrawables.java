/*
 * Renders emoji text into a new square ARGB bitmap sized from dp and screen density, and wraps it
 * in a BitmapDrawable whose bounds are already set, so a span can draw it at once.
 */
package emoji;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;

/** Draws an emoji into a square bitmap for an emoji span. */
public final class EmojiDrawables {
    /** The emoji's full size in dp; scale shrinks it. */
    private static final float EMOJI_DP = 32f;

    private EmojiDrawables() {
    }

    /** The emoji drawn at scale, with its bounds set; null for empty text or a size under a pixel. */
    public static BitmapDrawable createDrawable(Context context, String emoji, float scale) {
        // Example: scale 0.5 at density 2 gives 32 px, while scale 0.01 at density 1 rounds 0.32
        // to 0, which returns null.
        int size = Math.round(EMOJI_DP * scale * context.getResources().getDisplayMetrics().density);
        if (TextUtils.isEmpty(emoji) || size < 1) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(size * 0.8f);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Ascent is negative, so subtracting half of ascent plus descent centres the glyph's box
        // vertically on the bitmap's middle.
        new Canvas(bitmap).drawText(emoji, size / 2f, size / 2f - (metrics.ascent + metrics.descent) / 2f, paint);
        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
        drawable.setBounds(0, 0, size, size);
        return drawable;
    }
}
