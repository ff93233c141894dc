/*
 * The executor runs each task inline, so nothing is queued and any exception reaches the caller of
 * execute.
 */
package executors;

import java.util.concurrent.Executor;

/** Shared executors. */
public final class ExecutorHolder {
    private static final Executor DIRECT = Runnable::run;

    /** Runs each task at once on the calling thread. */
    public static Executor defaultExecutor() {
        return DIRECT;
    }
}
