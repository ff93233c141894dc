/*
 * Equality is identity, since equals is not overridden.
 */
package app.dispatch;

/**
 * A key that TaskRunnable kind 1 files a map entry's value under.
 */
public final class TaskEntry {
    public final Object key;

    public TaskEntry(Object key) {
        this.key = key;
    }
}
