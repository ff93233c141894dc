// Stand-in for camera2's RequestCompleteListener: c is the completer it finishes.
package androidx.camera.camera2.internal;

import androidx.concurrent.futures.h_2;

public class n_2 {
    /** The capture callback that the session's capture events are relayed to. */
    public android.hardware.camera2.CameraCaptureSession.CaptureCallback b;
    public h_2 c;
}
