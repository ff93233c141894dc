// Stand-in for RxJava's Scheduler: runs work on the executor it wraps.
package io.reactivex.rxjava3.core;

import java.util.concurrent.Executor;

public class Scheduler {
    private final Executor executor;

    public Scheduler(Executor executor) {
        this.executor = executor;
    }

    public void scheduleDirect(Runnable run) {
        executor.execute(run);
    }
}
