// Stand-in for RxJava's Single: a one-value source; a(observer) subscribes.
package io.reactivex.rxjava3.core;

public abstract class Single<T> {
    public abstract void a(SingleObserver<? super T> observer);
}
