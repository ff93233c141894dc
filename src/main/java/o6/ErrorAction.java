/*
 * Immutable type number whose toString gives the ErrorAction{type=...} form written to the log.
 */
package o6;

/**
 * A failure record of the given type, written to the log.
 */
public final class ErrorAction {
    public final int type;

    public ErrorAction(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "ErrorAction{type=" + type + "}";
    }
}
