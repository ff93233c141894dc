/*
 * Delivers one upload event from a Triple of callbacks: mode 0 sends the state id and message to
 * the second callback, and any other mode sends the id and a percentage to the first. A null
 * Triple or null callback skips delivery.
 */
package upload;

import functions.PairCallback;
import kotlin.Triple;

public final class ProgressCallbackTask implements Runnable {
    public final int mode;
    public final Triple callbacks;
    public final UploadState state;

    public ProgressCallbackTask(Triple callbacks, UploadState state, int mode) {
        this.mode = mode;
        this.callbacks = callbacks;
        this.state = state;
    }


    @Override
    public final void run() {
        switch (this.mode){
            case 0:
                if (callbacks != null) {
                    PairCallback failureCallback = (PairCallback) callbacks.getSecond();
                    if (failureCallback != null) {
                        failureCallback.invoke(this.state.id, this.state.message);
                    }
                }
                break;
            default:
                if (this.callbacks != null) {
                    PairCallback progressCallback = (PairCallback) this.callbacks.getFirst();
                    if (progressCallback != null) {
                        // Float math gives the percentage. Example: 512 of 2048 sent gives 0.25 *
                        // 100 = 25. A total of 0 does not throw: NaN casts to 0 and a positive
                        // sent casts to Integer.MAX_VALUE.
                        progressCallback.invoke(this.state.id, (int) (this.state.sent * 1.0f / this.state.total * 100));
                    }
                }
                break;
        }
    }
}
