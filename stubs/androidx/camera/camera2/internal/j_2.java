// Stand-in for camera2's rejected-task handler: runs when a GL task cannot be queued.
package androidx.camera.camera2.internal;

import android.util.Log;

public class j_2 implements Runnable {
    public final int kind;

    public j_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        Log.w("GlProcessor", "Unable to execute the task, kind " + kind);
    }
}
