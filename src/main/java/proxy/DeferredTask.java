/*
 * Dispatch waits until run: kind 2 casts owner to UiRelay and arg to PendingUpdate, so a wrong
 * pairing fails only then, and any other kind does nothing.
 */
package proxy;

import app.chat.ui.PendingUpdate;
import app.chat.ui.UiRelay;

/**
 * Work deferred to the main thread; kind 2 lets a UI relay apply a work result.
 */
public final class DeferredTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object arg;

    public DeferredTask(int kind, Object owner, Object arg) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public void run() {
        if (kind == 2) {
            ((UiRelay) owner).apply((PendingUpdate) arg);
        }
    }
}
