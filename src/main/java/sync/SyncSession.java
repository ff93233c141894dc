/*
 * volatile, so a complete on one thread is seen by other threads.
 */
package sync;

/**
 * One channel-message sync in progress; complete marks it finished.
 */
public final class SyncSession {
    public volatile boolean completed;

    public void complete() {
        completed = true;
    }
}
