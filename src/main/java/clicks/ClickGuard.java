/*
 * Drops repeat clicks by storing each view's last accepted click time in one of its tags.
 */
package clicks;

import android.os.SystemClock;
import android.view.View;

/**
 * Runs a click's action unless the same view was clicked less than 500 ms before.
 */
public final class ClickGuard {
    private static final long INTERVAL_MS = 500;

    public static void guard(View view, Runnable action) {
        // The tag key is the view's id, or a fixed key when the view has no id.
        Object last = view.getTag(view.getId() == View.NO_ID ? 0x7f7f0001 : view.getId());
        long now = SystemClock.elapsedRealtime();
        // If a click was accepted at 1000 ms, a click at 1300 is dropped (300 < 500) and one at
        // 1600 runs. A dropped click does not move the stored time.
        if (last instanceof Long && now - (Long) last < INTERVAL_MS) {
            return;
        }
        view.setTag(view.getId() == View.NO_ID ? 0x7f7f0001 : view.getId(), now);
        action.run();
    }
}
