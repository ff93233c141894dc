// Stand-in for kotlin-reflect renderer lambdas: n renders a value parameter by its name.
package kotlin.reflect.jvm.internal.impl.renderer;

import kotlin.jvm.functions.Function1;

public final class c_2 {
    public static final Function1<Object, CharSequence> n = String::valueOf;

    private c_2() {
    }
}
