/*
 * Mutable out-parameter: the callee writes the position and the caller reads it.
 */
package media.extractor;

/**
 * Holds the byte position an extractor or seeker asks its caller to seek to.
 */
public final class PositionHolder {
    public long position;
}
