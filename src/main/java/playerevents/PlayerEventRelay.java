/*
 * Keeps only the target, fixed at construction; the class declares no methods of its own.
 */
package playerevents;

/**
 * Hands player events to their target (TaskRunnable kind 7).
 */
public final class PlayerEventRelay {
    public final Object target;

    public PlayerEventRelay(Object target) {
        this.target = target;
    }
}
