// Stand-in for RxJava's Schedulers: c is the I/O scheduler, a pool of daemon threads.
package io.reactivex.rxjava3.schedulers;

import io.reactivex.rxjava3.core.Scheduler;

import java.util.concurrent.Executors;

public final class Schedulers {
    public static final Scheduler c = new Scheduler(Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "RxCachedThreadScheduler");
        thread.setDaemon(true);
        return thread;
    }));
}
