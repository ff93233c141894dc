// Stand-in for RxJava's Functions: c is the action that does nothing on completion.
package io.reactivex.rxjava3.internal.functions;

import io.reactivex.rxjava3.functions.Action;

public final class Functions {
    public static final Action c = () -> {
    };
}
