/*
 * Two callbacks, one per button; an implementer must handle both.
 */
package results;

/**
 * A two-button dialog's answer: the first or the second button.
 */
public interface ResultListener {
    void onFirstClick();

    void onSecondClick();
}
