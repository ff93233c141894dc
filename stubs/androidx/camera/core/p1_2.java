// Stand-in for CameraX's SurfaceOutput.Event: the output asks to be closed.
package androidx.camera.core;

public class p1_2 {
    public final q1_2 output;

    public p1_2(q1_2 output) {
        this.output = output;
    }
}
