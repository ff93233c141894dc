/*
 * Serial background executor: every posted task runs one at a time, in the order posted, on a
 * single worker thread.
 */
package app.chat.ui;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A queue that runs posted work one at a time on its own background thread; kind names its use.
 */
public final class HandlerQueue implements Executor {
    public final int kind;
    /**
     * The daemon thread, named HandlerQueue, does not keep the process alive.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "HandlerQueue");
        thread.setDaemon(true);
        return thread;
    });

    public HandlerQueue(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        // Returns at once. If a task throws, the executor replaces the worker, so later tasks
        // still run.
        worker.execute(command);
    }
}
