/*
 * Reads the theme's primary text colour attribute and sets it as the image view's colour filter.
 */
package j5;

import android.content.res.TypedArray;
import android.widget.ImageView;

/**
 * Tints icons to the current theme.
 */
public final class ThemeHelper {
    private ThemeHelper() {
    }

    /** Tints the icon with the theme's primary text colour. */
    public static void applyTint(ImageView imageView) {
        TypedArray array = imageView.getContext().obtainStyledAttributes(new int[]{android.R.attr.textColorPrimary});
        // The fallback colour applies when the theme doesn't resolve the attribute; the array is
        // recycled only after the colour has been read.
        int color = array.getColor(0, 0xFF333333);
        array.recycle();
        imageView.setColorFilter(color);
    }
}
