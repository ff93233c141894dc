/*
 * Links a finished Future to a callback: run reads the future held in first and reports its value,
 * or its failure, to the callback held in second.
 */
package interop;

import androidx.camera.core.impl.j0_2;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/** Runs once its future is done: kind 0 hands the result, or the failure, to the future callback. */
public final class CallbackTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public CallbackTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        // The cast happens outside the try, so a second that is not the callback type throws out
        // of run instead of reaching onFailure.
        j0_2 callback = (j0_2) second;
        try {
            callback.onSuccess(((Future<?>) first).get());
        } catch (ExecutionException e) {
            // ExecutionException only wraps the task's own failure, so the callback gets the
            // cause.
            callback.onFailure(e.getCause());
        } catch (Exception e) {
            // Interruption, cancellation, a first that is not a Future, or an exception thrown by
            // onSuccess itself all land here.
            callback.onFailure(e);
        }
    }
}
