/*
 * Forwards warnings to the Android log under the caller's tag.
 */
package media;

import android.util.Log;

/**
 * The media code's log.
 */
public final class MediaLog {
    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }
}
