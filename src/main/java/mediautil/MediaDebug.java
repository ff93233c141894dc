/*
 * Static wrappers: checkArgument throws IllegalArgumentException with the message when the
 * condition is false, and each beginTrace must be closed by endTrace on the same thread, innermost
 * first.
 */
package mediautil;

import android.os.Trace;

/**
 * Argument checks and trace sections for the media code.
 */
public final class MediaDebug {
    private MediaDebug() {
    }

    public static void checkArgument(String message, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void beginTrace(String sectionName) {
        Trace.beginSection(sectionName);
    }

    public static void endTrace() {
        Trace.endSection();
    }
}
