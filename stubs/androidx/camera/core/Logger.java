// Stand-in for CameraX's Logger: a writes a debug line.
package androidx.camera.core;

import android.util.Log;

public final class Logger {
    public static void a(String tag, String msg) {
        Log.d(tag, msg);
    }
}
