/*
 * Schedules itself on a main-looper Handler: the constructor hands the observer this ticker and
 * posts the first run, and each run emits the next count and posts the following one.
 */
package timer;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Ticks an observer on the main looper with 0, 1, 2, ...: the first tick after firstDelayMs, then
 * one every periodMs until disposed. The observer gets this ticker as its Disposable.
 */
public final class Ticker implements Runnable, Disposable {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Observer<? super Long> observer;
    private final long periodMs;
    private long tick;
    private boolean disposed;

    public Ticker(Observer<? super Long> observer, long firstDelayMs, long periodMs) {
        this.observer = observer;
        this.periodMs = periodMs;
        // onSubscribe comes before the first post, so the observer holds the Disposable before any
        // tick arrives.
        observer.onSubscribe(this);
        handler.postDelayed(this, firstDelayMs);
    }

    @Override
    public void run() {
        observer.onNext(tick++);
        // The next run is posted after onNext returns, so the time spent in onNext adds to each
        // period.
        handler.postDelayed(this, periodMs);
    }

    @Override
    public void dispose() {
        disposed = true;
        handler.removeCallbacks(this);
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
