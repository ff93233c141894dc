/*
 * onReleased forwards to onSurfaceReleased, so implementers write only onSurfaceReleased.
 */
package app.dispatch;

/**
 * Told when the surface handed to a surface request is released.
 */
public interface ReleaseCallback {
    void onSurfaceReleased();

    default void onReleased() {
        onSurfaceReleased();
    }
}
