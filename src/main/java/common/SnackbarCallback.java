/*
 * Carries an integer kind that is fixed when the callback is made.
 */
package common;

/** A snackbar's show and dismiss callback; kind tells which screen uses it. */
public class SnackbarCallback {
    public final int kind;

    public SnackbarCallback(int kind) {
        this.kind = kind;
    }
}
