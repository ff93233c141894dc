/*
 * Screen measure helpers that read the system display metrics.
 */
package app.chat.ui;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen measures.
 */
public final class ScreenInfo {
    /**
     * Read once, when the class loads.
     */
    public static final DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();

    private ScreenInfo() {
    }

    public static int dpToPx(float dp) {
        // Rounds to the nearest pixel: 1.5 dp at density 3.0 is 4.5, which becomes 5 px. ListUtils
        // margins truncate instead.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
