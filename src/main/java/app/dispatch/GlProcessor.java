/*
 * Keeps a renderer, its output surfaces by key and a one-thread executor, so tasks queued through
 * it run one at a time in submission order.
 */
package app.dispatch;

import android.view.Surface;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

/**
 * Owner of a GL renderer and its output surfaces. All renderer work runs on the processor's own GL
 * thread.
 */
public class GlProcessor {
    public final SurfaceRenderer renderer = new SurfaceRenderer();
    public final Map<Object, Surface> outputSurfaces = new HashMap<>();
    public final ExecutorService glExecutor = Executors.newSingleThreadExecutor();
    /** Whether the processor is on; TaskRunnable kinds 0 and 5 pick their work by it. */
    public volatile boolean enabled;

    /** Queues the task on the GL thread; onFailure runs instead when the thread takes no more work. */
    public void executeSafely(Runnable task, Runnable onFailure) {
        try {
            glExecutor.execute(task);
        } catch (RejectedExecutionException e) {
            onFailure.run();
        }
    }

    public void release() {
        // shutdown lets queued tasks finish but refuses new ones; it does not wait for them.
        glExecutor.shutdown();
    }
}
