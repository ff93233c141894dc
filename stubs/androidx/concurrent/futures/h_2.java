// Stand-in for androidx.concurrent's CallbackToFutureAdapter.Completer.
package androidx.concurrent.futures;

public class h_2 {
    /** The future this completer sets. */
    public final k_2 future = new k_2();
    /** Completes when the future is cancelled, so that work feeding it can be cancelled too. */
    public k_2 c = new k_2();
    public Object tag;

    public h_2() {
        future.b(() -> {
            if (future.isCancelled()) {
                c.set(null);
            }
        }, Runnable::run);
    }

    /** Sets the result; false if the future was already done. */
    public boolean a(Object value) {
        return future.set(value);
    }

    /** Fails the future with the throwable. */
    public boolean b(Throwable failure) {
        return future.setException(failure);
    }
}
