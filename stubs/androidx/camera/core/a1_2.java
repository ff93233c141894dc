// Stand-in for CameraX's Logger: a writes a debug line, g a warning.
package androidx.camera.core;

import android.util.Log;

public final class a1_2 {
    public static void a(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void g(String tag, String msg) {
        Log.w(tag, msg);
    }
}
