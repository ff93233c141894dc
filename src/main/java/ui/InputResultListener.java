/*
 * A callback that gets the text from a dialog's OK button as a plain string.
 */
package ui;

/**
 * Receives the text the user confirmed in an input dialog.
 */
public interface InputResultListener {
    void onInputResult(String text);
}
