// Stand-in for androidx.core's WindowInsetsControllerCompat (obfuscated name y2_2).
package androidx.core.view;

import android.view.WindowInsets;
import android.view.WindowInsetsController;

public final class y2_2 {
    public static final class Impl {
        public final WindowInsetsController controller;

        Impl(WindowInsetsController controller) {
            this.controller = controller;
        }

        /** Hides the soft keyboard. */
        public void c() {
            controller.hide(WindowInsets.Type.ime());
        }
    }

    public final Impl a;

    public y2_2(WindowInsetsController controller) {
        this.a = new Impl(controller);
    }
}
