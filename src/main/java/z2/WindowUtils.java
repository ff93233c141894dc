/*
 * Configures a Window so its content is laid out beneath a transparent status bar.
 */
package z2;

import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Window helpers for the screens.
 */
public final class WindowUtils {
    private WindowUtils() {
    }

    /**
     * Lets the content draw under a transparent status bar.
     */
    public static void transparentStatusBar(Window window) {
        // The translucent flag has to be cleared, because while it is set the status bar colour
        // set below is ignored.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // setStatusBarColor only takes effect while the window draws its own system bar
        // backgrounds.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // LAYOUT_FULLSCREEN draws content under the bar. LAYOUT_STABLE keeps the insets steady as
        // the bars show or hide.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }
}
