// Stand-in for CameraX's main-thread helper: runs a task on the main looper.
package androidx.camera.core.impl.utils.executor;

import android.os.Handler;
import android.os.Looper;

public final class j_2 {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private j_2() {
    }

    /** Posts the task to the main thread. */
    public static void e(Runnable task) {
        MAIN.post(task);
    }
}
