// Stand-in for kotlin-reflect's SpecialNames: b is the default name of a companion object.
package kotlin.reflect.jvm.internal.impl.name;

public final class i_2 {
    public static final g_2 b = new g_2("Companion");

    private i_2() {
    }
}
