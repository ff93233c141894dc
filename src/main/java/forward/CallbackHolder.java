/*
 * Has no behaviour of its own; the constructor only passes 22 to SnackbarCallback.
 */
package forward;

import common.SnackbarCallback;

/**
 * The forward confirmation bar's callback.
 */
public class CallbackHolder extends SnackbarCallback {
    public CallbackHolder() {
        super(22);
    }
}
