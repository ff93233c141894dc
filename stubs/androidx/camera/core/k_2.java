// Stand-in for CameraX's SurfaceRequest.TransformationInfo.
package androidx.camera.core;

import android.graphics.Rect;

public class k_2 {
    public Rect a;
    public int b;
    public int c;
    public boolean d;
    public boolean e;

    public k_2(Rect a, int b, int c, boolean d, boolean e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    @Override
    public String toString() {
        // Leaves out d and e, while CameraX's toString lists every field.
        return "TransformationInfo{cropRect=" + a + ", rotationDegrees=" + b + ", targetRotation=" + c + "}";
    }
}
