// Stand-in for RxJava's SingleObserver: receives the one value or the error.
package io.reactivex.rxjava3.core;

import io.reactivex.rxjava3.disposables.Disposable;

public interface SingleObserver<T> {
    void onSubscribe(Disposable d);

    void onSuccess(T t);

    void onError(Throwable e);
}
