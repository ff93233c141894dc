/*
 * Fails fast when called off the main thread.
 */
package checks;

import android.os.Looper;

public final class CallGuard {
    /** Throws unless called on the main thread. */
    public static void check() {
        // Looper.myLooper is null on a thread without a looper, so such threads fail too.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }
}
