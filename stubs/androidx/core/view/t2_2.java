// Stand-in for androidx.core's WindowInsetsCompat (obfuscated name t2_2): wraps the platform insets.
package androidx.core.view;

import android.view.WindowInsets;

public class t2_2 {
    public final WindowInsets insets;

    public t2_2(WindowInsets insets) {
        this.insets = insets;
    }

    public WindowInsets toWindowInsets() {
        return insets;
    }
}
