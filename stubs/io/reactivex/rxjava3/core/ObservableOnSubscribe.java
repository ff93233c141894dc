// Stand-in for RxJava's ObservableOnSubscribe.
package io.reactivex.rxjava3.core;

public interface ObservableOnSubscribe<T> {
    void subscribe(ObservableEmitter<T> emitter) throws Throwable;
}
