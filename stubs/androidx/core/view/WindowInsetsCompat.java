// Stand-in for androidx.core's WindowInsetsCompat: wraps the platform insets.
package androidx.core.view;

import android.view.WindowInsets;

public class WindowInsetsCompat {
    public final WindowInsets insets;

    public WindowInsetsCompat(WindowInsets insets) {
        this.insets = insets;
    }

    public WindowInsets toWindowInsets() {
        return insets;
    }

    /** The system window inset on the left. */
    public int a() {
        return insets.getSystemWindowInsetLeft();
    }

    /** The system window inset at the top. */
    public int b() {
        return insets.getSystemWindowInsetTop();
    }

    /** The system window inset on the right. */
    public int c() {
        return insets.getSystemWindowInsetRight();
    }

    /** The insets of the given types (WindowInsets.Type bits). */
    public android.graphics.Insets getInsets(int typeMask) {
        return insets.getInsets(typeMask);
    }
}
