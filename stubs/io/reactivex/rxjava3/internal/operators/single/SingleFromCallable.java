// Stand-in for RxJava's SingleFromCallable: calls the callable on subscribe and hands on its value or error.
package io.reactivex.rxjava3.internal.operators.single;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;

import java.util.concurrent.Callable;

public final class SingleFromCallable<T> extends Single<T> {
    private final Callable<? extends T> callable;

    public SingleFromCallable(Callable<? extends T> callable) {
        this.callable = callable;
    }

    @Override
    public void a(SingleObserver<? super T> observer) {
        // Gets null here, where RxJava passes a Disposable that can cancel it.
        observer.onSubscribe(null);
        T value;
        try {
            value = callable.call();
        } catch (Throwable t) {
            observer.onError(t);
            return;
        }
        observer.onSuccess(value);
    }
}
