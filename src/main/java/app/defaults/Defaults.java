/*
 * Holds one shared Object that is useful only by identity; the private constructor blocks
 * instances.
 */
package app.defaults;

/**
 * Shared placeholder values.
 */
public final class Defaults {
    /** The target of a callback that acts on nothing. */
    public static final Object EMPTY = new Object();

    private Defaults() {
    }
}
