// Stand-in for CameraX's ImageReaderProxy: g acquires the latest image, or null.
package androidx.camera.core.impl;

public interface t0_2 {
    AutoCloseable g();
}
