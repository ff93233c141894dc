// Stand-in for RxJava's Observer: receives a stream's items, its error or its end.
package io.reactivex.rxjava3.core;

import io.reactivex.rxjava3.disposables.Disposable;

public interface Observer<T> {
    void onSubscribe(Disposable d);

    void onNext(T t);

    void onError(Throwable e);

    void onComplete();
}
