// Stand-in for CameraX's SurfaceRequest.Result: the surface handed to a request is no longer used.
package androidx.camera.core;

public class j_2 {
    public final int code;

    public j_2(int code) {
        this.code = code;
    }
}
