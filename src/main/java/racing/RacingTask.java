/*
 * Stores a kind code with an owner and an argument so that one Runnable class covers several
 * main-thread posts. run casts both according to the kind, and the two-argument constructor fixes
 * the kind at 0.
 */
package racing;

import com.chat.base.racing.models.BootInfo;

import app.chat.ui.PendingUpdate;
import app.chat.ui.UiRelay;
import boot.BootCallback;

/**
 * Main-thread work: kind 0 hands a race's boot info to its callback, kind 12 lets a UI relay
 * apply a pending update.
 */
public final class RacingTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object arg;

    public RacingTask(BootCallback callback, BootInfo bootInfo) {
        this(0, callback, bootInfo);
    }

    public RacingTask(int kind, Object owner, Object arg) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public void run() {
        switch (kind) {
            case 12:
                ((UiRelay) owner).apply((PendingUpdate) arg);
                break;
            // Every kind other than 12, not just 0, lands on the boot callback.
            default:
                ((BootCallback) owner).onBootInfo((BootInfo) arg);
                break;
        }
    }
}
