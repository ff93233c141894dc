// Stand-in for camera2 compat's session state-callback wrapper: a is the wrapped callback.
package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraCaptureSession;

public class e {
    public final CameraCaptureSession.StateCallback a;

    public e(CameraCaptureSession.StateCallback a) {
        this.a = a;
    }
}
