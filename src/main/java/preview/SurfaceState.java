/*
 * Matches one surface request against the preview's SurfaceView. tryAttachSurface hands the
 * surface over at most once, guarded by surfaceAttached, and can be retried until the surface is
 * valid and sized right. surfaceRequest and targetSize start null and must be set first.
 */
package preview;

import android.util.Size;
import android.view.Surface;

import androidx.camera.core.z1_2;

import app.dispatch.ReleaseCallback;

/**
 * The surface request a preview waits on: it is answered with the view's surface once the
 * surface exists at the requested size.
 */
public final class SurfaceState {
    public final SurfacePreview preview;
    public z1_2 surfaceRequest;
    public ReleaseCallback releaseCallback;
    public Size targetSize;
    public boolean surfaceAttached;
    public boolean invalidated;

    public SurfaceState(SurfacePreview preview) {
        this.preview = preview;
    }

    /**
     * Drops the request that is still waiting, telling it that no surface comes.
     */
    public void cancelPending() {
        if (surfaceRequest != null && !surfaceAttached) {
            surfaceRequest.c();
        }
        surfaceRequest = null;
    }

    /**
     * Hands the view's surface to the request when it is valid and of the requested size.
     */
    public boolean tryAttachSurface() {
        Surface surface = preview.surfaceView.getHolder().getSurface();
        android.graphics.Rect frame = preview.surfaceView.getHolder().getSurfaceFrame();
        // Any failed check leaves the state untouched, so a 1280x720 frame against a 1920x1080
        // target returns false until the surface resizes.
        if (surfaceAttached || surfaceRequest == null || surface == null || !surface.isValid() || targetSize == null
                || frame.width() != targetSize.getWidth() || frame.height() != targetSize.getHeight()) {
            return false;
        }
        // Set before the hand-over so that a repeat call, or a later cancelPending, treats the
        // request as served.
        surfaceAttached = true;
        surfaceRequest.i.a(surface);
        return true;
    }
}
