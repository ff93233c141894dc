/*
 * Single-method listener for a dialog or menu choice, given by its index.
 */
package app.chat.ui;

/** A dialog or menu choice: index is the chosen button or row (for two-button dialogs 1 confirms). */
public interface ClickListener {
    void onClick(int index);
}
