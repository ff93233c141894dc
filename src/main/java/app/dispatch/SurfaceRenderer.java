/*
 * init must run once, on the thread that will draw, since it records the calling thread as
 * glThread; a second init throws.
 */
package app.dispatch;

import android.view.Surface;

import androidx.camera.core.w;

import java.util.HashSet;
import java.util.Map;

/** The GL renderer of a processor: initialised once on the GL thread, then draws to its surfaces. */
public class SurfaceRenderer {
    public boolean initialized;
    public Thread glThread;
    public w dynamicRange;
    public final HashSet<Surface> surfaces = new HashSet<>();

    public void init(w dynamicRange, Map overrides) {
        if (initialized) {
            throw new IllegalStateException("OpenGlRenderer is already initialized.");
        }
        this.dynamicRange = dynamicRange;
        glThread = Thread.currentThread();
        initialized = true;
    }

    public void unregisterSurface(Surface surface, boolean release) {
        // Removing a surface that is not in the set is a no-op, but release still runs on it when
        // asked.
        surfaces.remove(surface);
        if (release) {
            surface.release();
        }
    }
}
