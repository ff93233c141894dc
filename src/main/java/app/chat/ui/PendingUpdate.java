/*
 * A deferred UI change; UiRelay.apply runs it and counts it.
 */
package app.chat.ui;

/**
 * A change to the UI that a UiRelay applies on the main thread.
 */
public interface PendingUpdate {
    void apply();
}
