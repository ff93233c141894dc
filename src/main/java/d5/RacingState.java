/*
 * Process-wide singleton holding one untyped result slot that callers read and overwrite.
 */
package d5;

/**
 * The outcome of the last server race; cleared when a new join starts.
 */
public final class RacingState {
    public static final RacingState instance = new RacingState();

    public Object result;

    private RacingState() {
    }
}
