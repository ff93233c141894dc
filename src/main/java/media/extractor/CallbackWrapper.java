/*
 * Decorator that forwards each chosen list unchanged to the wrapped listener and carries a kind
 * number beside it.
 */
package media.extractor;

import java.util.ArrayList;

import result.ChooseResultListener;

/** Hands the chosen channels on to the wrapped listener; kind tells the caller's use. */
public class CallbackWrapper implements ChooseResultListener {
    public final ChooseResultListener listener;
    public final int kind;

    public CallbackWrapper(ChooseResultListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onResult(ArrayList<?> list) {
        listener.onResult(list);
    }
}
