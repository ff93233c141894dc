/*
 * Runs pending updates on the calling thread and counts how many completed.
 */
package app.chat.ui;

/**
 * Moves work results to the UI: the updates it applies on the main thread are counted.
 */
public final class UiRelay {
    public int applied;

    public void apply(PendingUpdate update) {
        update.apply();
        // The count goes up only after apply returns, so an update that throws is not counted.
        applied++;
    }
}
