/*
 * Only kind 12 does anything: cancel(true) may interrupt the future's running thread, and
 * cancelling a future that has already finished has no effect.
 */
package app.dispatch;

import java.util.concurrent.Future;

/** A runnable on one target; kind 12 cancels the target future. */
public final class SimpleTask implements Runnable {
    public final Object target;
    public final int kind;

    public SimpleTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 12) {
            ((Future<?>) target).cancel(true);
        }
    }
}
