// Stand-in for a ViewCompat part (obfuscated name w0_2) that sets insets listeners.
package androidx.core.view;

import android.view.View;

public final class w0_2 {
    /** Sets the view's insets listener; null removes it. */
    public static void u(View view, OnApplyWindowInsetsListener listener) {
        if (listener == null) {
            view.setOnApplyWindowInsetsListener(null);
            return;
        }
        view.setOnApplyWindowInsetsListener(
                (v, insets) -> listener.onApplyWindowInsets(v, new WindowInsetsCompat(insets)).toWindowInsets());
    }
}
