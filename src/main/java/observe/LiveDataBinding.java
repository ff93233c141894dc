/*
 * Immutable holder of one live-data source; it has no methods of its own.
 */
package observe;

import androidx.lifecycle.h0_2;

/**
 * Binds one live-data source at a time to a mediator (TaskRunnable kind 3 swaps it).
 */
public final class LiveDataBinding {
    public final h0_2 liveData;

    public LiveDataBinding(h0_2 liveData) {
        this.liveData = liveData;
    }
}
