// Stand-in for RxJava's SingleObserveOn: hands the source's value or error on through the scheduler.
package io.reactivex.rxjava3.internal.operators.single;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Disposing here reaches only the source's disposable, so a value or error already handed to the
 * scheduler is still delivered; RxJava's SingleObserveOn cancels that pending delivery.
 */
public final class SingleObserveOn<T> extends Single<T> {
    private final Single<T> source;
    private final Scheduler scheduler;

    public SingleObserveOn(Single<T> source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public void a(SingleObserver<? super T> observer) {
        source.a(new SingleObserver<T>() {
            @Override
            public void onSubscribe(Disposable d) {
                observer.onSubscribe(d);
            }

            @Override
            public void onSuccess(T t) {
                scheduler.scheduleDirect(() -> observer.onSuccess(t));
            }

            @Override
            public void onError(Throwable e) {
                scheduler.scheduleDirect(() -> observer.onError(e));
            }
        });
    }
}
