// Stand-in for kotlin-reflect's StandardNames.FqNames: d is kotlin.Unit.
package sf;

import kotlin.reflect.jvm.internal.impl.name.c_2;

public final class n_2 {
    public static final c_2 d = new c_2("kotlin.Unit");

    private n_2() {
    }
}
