/*
 * Keeps one Handler on the main looper so callers on any thread can queue work to run there after
 * a delay.
 */
package scheduler;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread after a delay.
 */
public final class MainScheduler {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private MainScheduler() {
    }

    public static void postDelayed(Runnable runnable, long delayMs) {
        HANDLER.postDelayed(runnable, delayMs);
    }
}
