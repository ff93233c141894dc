// Stand-in for CameraX's ImageReaderProxy.OnImageAvailableListener.
package androidx.camera.core.impl;

public interface s0_2 {
    void c(t0_2 imageReader);
}
