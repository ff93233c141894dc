// Stand-in for CameraX's SurfaceOutput: an output surface of a processor, closed when its consumer is done.
package androidx.camera.core;

public interface q1_2 {
    void close();
}
