// Stand-in for androidx.core's ViewCompat (obfuscated name i1_2).
package androidx.core.view;

import android.view.View;
import android.view.WindowInsetsController;

public final class i1_2 {
    /** An animator of the view's properties. */
    public static ViewPropertyAnimatorCompat a(View view) {
        return new ViewPropertyAnimatorCompat(view);
    }

    /** The view's window insets controller, or null when it has none (e.g. not attached). */
    public static y2_2 j(View view) {
        WindowInsetsController controller = view.getWindowInsetsController();
        return controller == null ? null : new y2_2(controller);
    }

    /** Moves the view horizontally by offset pixels. */
    public static void l(int offset, View view) {
        view.offsetLeftAndRight(offset);
    }
}
