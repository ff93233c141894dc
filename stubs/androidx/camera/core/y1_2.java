// Stand-in for CameraX's SurfaceRequest.TransformationInfoListener.
package androidx.camera.core;

public interface y1_2 {
    void b(k_2 info);
}
