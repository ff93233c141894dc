/*
 * Holds one untyped reference, fixed at construction, so any context owner fits.
 */
package app.group.ui;

/** Carries the object that gives a group's work its Android context. */
public final class GroupContext {
    public final Object holder;

    public GroupContext(Object holder) {
        this.holder = holder;
    }
}
