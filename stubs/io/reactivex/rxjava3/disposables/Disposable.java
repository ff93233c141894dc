// Stand-in for RxJava's Disposable: a subscription that can be cancelled.
package io.reactivex.rxjava3.disposables;

public interface Disposable {
    void dispose();

    boolean isDisposed();
}
