// Stand-in for CameraX's DynamicRange: its encoding and bit depth.
package androidx.camera.core;

public class w {
    public final int a;
    public final int b;

    public w(int a, int b) {
        this.a = a;
        this.b = b;
    }
}
