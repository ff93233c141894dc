/*
 * Holds one final target object, fixed at construction, and nothing else.
 */
package dispatch;

/**
 * Carries the object that a relayed callback reaches.
 */
public final class DispatchCallback {
    public final Object target;

    public DispatchCallback(Object target) {
        this.target = target;
    }
}
