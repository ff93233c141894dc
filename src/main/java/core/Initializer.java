/*
 * Base start step whose init runs the stored callback, or does nothing when no callback is set.
 */
package core;

/**
 * A module's start step: init runs the callback the module gave it.
 */
public abstract class Initializer {
    public Runnable callback;

    public void init() {
        if (callback != null) {
            callback.run();
        }
    }
}
