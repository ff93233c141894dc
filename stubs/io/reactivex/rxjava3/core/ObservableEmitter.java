// Stand-in for RxJava's ObservableEmitter.
package io.reactivex.rxjava3.core;

public interface ObservableEmitter<T> {
    void onNext(T value);

    void onError(Throwable error);

    void onComplete();
}
