/*
 * A single callback with no arguments, which is the one contract a login menu runs.
 */
package u4;

/**
 * What a login menu does once the user has logged in.
 */
public interface LoginMenuListener {
    void onClick();
}
