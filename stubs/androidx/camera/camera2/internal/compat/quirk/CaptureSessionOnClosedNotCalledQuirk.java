// Stand-in for CameraX's CaptureSessionOnClosedNotCalledQuirk: marks devices whose sessions never report closing.
package androidx.camera.camera2.internal.compat.quirk;

public class CaptureSessionOnClosedNotCalledQuirk {
}
