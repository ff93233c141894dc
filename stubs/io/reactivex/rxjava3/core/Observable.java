// Stand-in for RxJava's Observable: create's source runs on the subscribing thread for each subscriber.
package io.reactivex.rxjava3.core;

import io.reactivex.rxjava3.functions.Consumer;

public final class Observable<T> {
    private final ObservableOnSubscribe<T> source;

    private Observable(ObservableOnSubscribe<T> source) {
        this.source = source;
    }

    public static <T> Observable<T> create(ObservableOnSubscribe<T> source) {
        return new Observable<>(source);
    }

    /** Each item the source emits before it ends goes to onNext; an error is thrown, as no handler takes it. */
    public void subscribe(Consumer<? super T> onNext) {
        try {
            source.subscribe(new ObservableEmitter<T>() {
                private boolean done;

                @Override
                public void onNext(T value) {
                    if (!done) {
                        try {
                            onNext.accept(value);
                        } catch (Throwable t) {
                            onError(t);
                        }
                    }
                }

                @Override
                public void onError(Throwable error) {
                    done = true;
                    // The error is thrown straight out of subscribe here, whereas RxJava hands an
                    // error with no handler to RxJavaPlugins, which passes it to the thread's
                    // uncaught exception handler.
                    throw new IllegalStateException(error);
                }

                @Override
                public void onComplete() {
                    done = true;
                }
            });
        } catch (Throwable t) {
            throw t instanceof RuntimeException ? (RuntimeException) t : new IllegalStateException(t);
        }
    }
}
