/*
 * Adds nothing to its parent; the constructor forwards target and kind unchanged.
 */
package tasks;

/**
 * The posted UI refresh under this package's name; see actions.UpdateRunnable.
 */
public class UpdateRunnable extends actions.UpdateRunnable {
    public UpdateRunnable(Object target, int kind) {
        super(target, kind);
    }
}
