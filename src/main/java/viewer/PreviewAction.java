/*
 * Pairs a Runnable with the viewer, type and message position it belongs to. execute just runs the
 * Runnable.
 */
package viewer;

/**
 * A menu row of an image preview: owner is the viewer (type 3 the popup, else the preview page),
 * position the message shown, action what the row does.
 */
public class PreviewAction {
    public final int type;
    public final Object owner;
    public final int position;
    public final Runnable action;

    public PreviewAction(int type, Object owner, int position, Runnable action) {
        this.type = type;
        this.owner = owner;
        this.position = position;
        this.action = action;
    }

    public void execute() {
        // Only action is used here. type, owner and position are data for whoever reads the row.
        action.run();
    }
}
