// Stand-in for RxJava's SingleSubscribeOn: subscribes to the source on the scheduler.
package io.reactivex.rxjava3.internal.operators.single;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;

public final class SingleSubscribeOn<T> extends Single<T> {
    private final Single<T> source;
    private final Scheduler scheduler;

    public SingleSubscribeOn(Single<T> source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public void a(SingleObserver<? super T> observer) {
        // Unlike RxJava, onSubscribe also waits for the scheduler here.
        scheduler.scheduleDirect(() -> source.a(observer));
    }
}
