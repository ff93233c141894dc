// Stand-in for camera2's CamcorderProfileHelper (shrunk name d_2): the device's recording profiles.
package androidx.camera.camera2.internal;

import android.media.CamcorderProfile;

public interface d_2 {
    /** The profile of the camera at the quality. */
    CamcorderProfile c(int cameraId, int quality);

    /** Whether the camera has a profile at the quality. */
    boolean m(int cameraId, int quality);
}
