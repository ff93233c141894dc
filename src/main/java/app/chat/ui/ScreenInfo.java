package app.chat.ui;

import android.content.res.Resources;

/**
 * Screen measures.
 */
public final class ScreenInfo {
    private ScreenInfo() {
    }

    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
