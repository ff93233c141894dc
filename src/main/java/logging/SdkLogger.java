/*
 * Writes SDK messages to the Android log at warning level under one fixed tag.
 */
package logging;

import android.util.Log;

public final class SdkLogger {
    public static void log(String message) {
        Log.w("DnsSdk", message);
    }
}
