// Stand-in for a ViewCompat part (obfuscated name u0_2).
package androidx.core.view;

import android.view.View;

public final class u0_2 {
    /** Asks for a new dispatch of window insets to the view. */
    public static void c(View view) {
        view.requestApplyInsets();
    }
}
