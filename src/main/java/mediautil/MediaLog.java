/*
 * Writes warnings, with the throwable's stack trace, to the Android log under the given tag.
 */
package mediautil;

import android.util.Log;

/**
 * The media code's log, with the failure that caused the entry.
 */
public final class MediaLog {
    private MediaLog() {
    }

    public static void warn(String tag, String msg, Throwable error) {
        Log.w(tag, msg, error);
    }
}
