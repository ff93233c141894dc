// Stand-in for androidx.concurrent's CallbackToFutureAdapter: a resolver gets a completer that sets the future.
package androidx.concurrent.futures;

public final class CallbackToFutureAdapter {
    public interface Resolver<T> {
        Object attachCompleter(Completer<T> completer) throws Exception;
    }

    public static final class Completer<T> extends h_2 {
    }

    public static <T> k_2 getFuture(Resolver<T> resolver) {
        Completer<T> completer = new Completer<>();
        try {
            completer.tag = resolver.attachCompleter(completer);
        } catch (Exception e) {
            completer.b(e);
        }
        return completer.future;
    }
}
