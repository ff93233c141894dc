// Stand-in for RxJava's ObservableFromCallable: i = subscribeOn, e = observeOn, g = subscribe.
package io.reactivex.rxjava3.internal.operators.observable;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.concurrent.Callable;

public final class ObservableFromCallable<T> {
    private final Callable<T> callable;
    private final Scheduler subscribeOn;
    private final Scheduler observeOn;

    public ObservableFromCallable(Callable<T> callable) {
        this(callable, null, null);
    }

    private ObservableFromCallable(Callable<T> callable, Scheduler subscribeOn, Scheduler observeOn) {
        this.callable = callable;
        this.subscribeOn = subscribeOn;
        this.observeOn = observeOn;
    }

    public ObservableFromCallable<T> i(Scheduler scheduler) {
        return new ObservableFromCallable<>(callable, scheduler, observeOn);
    }

    public ObservableFromCallable<T> e(Scheduler scheduler) {
        return new ObservableFromCallable<>(callable, subscribeOn, scheduler);
    }

    /** Calls the callable, then hands its value (and completion) or its error on. */
    public void g(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete) {
        Runnable work = () -> {
            T value;
            try {
                value = callable.call();
            } catch (Throwable t) {
                deliver(() -> onError.accept(t));
                return;
            }
            deliver(() -> {
                onNext.accept(value);
                onComplete.run();
            });
        };
        if (subscribeOn == null) {
            work.run();
        } else {
            subscribeOn.scheduleDirect(work);
        }
    }

    private interface Step {
        void run() throws Throwable;
    }

    private void deliver(Step step) {
        Runnable run = () -> {
            try {
                step.run();
            } catch (Throwable t) {
                // A failure in onNext or onComplete is thrown out here, on whichever thread
                // delivers, whereas RxJava's lambda observer passes an onNext failure to onError.
                throw new RuntimeException(t);
            }
        };
        if (observeOn == null) {
            run.run();
        } else {
            observeOn.scheduleDirect(run);
        }
    }
}
