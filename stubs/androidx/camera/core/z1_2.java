// Stand-in for CameraX's SurfaceRequest: b is the requested resolution.
package androidx.camera.core;

import android.util.Size;

public class z1_2 {
    public final Size b;
    /** Completes with the surface that is handed to the request. */
    public final androidx.concurrent.futures.h_2 i = new androidx.concurrent.futures.h_2();

    public z1_2(Size b) {
        this.b = b;
    }

    /** Tells the requester that no surface will come; false if one was already given. */
    public boolean c() {
        return i.b(new IllegalStateException("Surface will not be provided"));
    }
}
