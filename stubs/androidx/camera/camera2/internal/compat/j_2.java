// Stand-in for CameraX's CameraCharacteristicsCompat: reads the device's characteristics.
package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraCharacteristics;

public class j_2 {
    public final CameraCharacteristics characteristics;

    public j_2(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    public <T> T a(CameraCharacteristics.Key<T> key) {
        // Reads the characteristics afresh on every call, unlike CameraX's
        // CameraCharacteristicsCompat, which caches values per key.
        return characteristics.get(key);
    }
}
