/*
 * check is true only when the CaptureNode log tag allows warning output.
 */
package net;

import android.util.Log;

/**
 * Log level check before a capture warning is written.
 */
public final class NetworkUtils {
    public static boolean check() {
        return Log.isLoggable("CaptureNode", Log.WARN);
    }
}
