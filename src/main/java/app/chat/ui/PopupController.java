/*
 * Holds a reference to an action popup; the field stays null until one is assigned.
 */
package app.chat.ui;

/**
 * Owns the action popup that TaskRunnable kind 16 shows at a point.
 */
public final class PopupController {
    public ActionPopup popup;
}
