/*
 * Parameterless action run when a chat panel item is tapped.
 */
package app.chat;

/** A chat panel action run on a tap. */
public interface ClickAction {
    void onClick();
}
