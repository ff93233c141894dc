/*
 * Pairs a SurfaceView with the SurfaceState built for it; surfaceView is assigned first, so the
 * state created next can already read it.
 */
package preview;

import android.view.SurfaceView;

/**
 * A camera preview shown in a SurfaceView; surfaceState follows its surface requests.
 */
public final class SurfacePreview {
    public final SurfaceView surfaceView;
    public final SurfaceState surfaceState;

    public SurfacePreview(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
        this.surfaceState = new SurfaceState(this);
    }
}
