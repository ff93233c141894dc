// Stand-in for androidx.concurrent's CallbackToFutureAdapter.Resolver.
package androidx.concurrent.futures;

public interface i_2 {
    Object o(h_2 completer);
}
