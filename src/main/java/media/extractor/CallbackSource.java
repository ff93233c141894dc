/*
 * Adds no behaviour: it passes the listener and kind straight to CallbackWrapper.
 */
package media.extractor;

import result.ChooseResultListener;

/** The choose-chat listener wrapper (CallbackWrapper) under the chat panel's name. */
public class CallbackSource extends CallbackWrapper {
    public CallbackSource(ChooseResultListener listener, int kind) {
        super(listener, kind);
    }
}
