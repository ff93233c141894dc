// Stand-in for CameraX's CameraCaptureCallback.
package androidx.camera.core;

public interface p_2 {
}
