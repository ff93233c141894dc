// Stand-in for kotlin-reflect's KotlinBuiltIns checks: which built-in class a type is made from.
package sf;

import kotlin.reflect.jvm.internal.impl.name.c_2;
import kotlin.reflect.jvm.internal.impl.types.a0_2;
import kotlin.reflect.jvm.internal.impl.types.w;
import wf.y;

public final class i_2 {
    private i_2() {
    }

    /** The simple name of the class the type is made from, or null. */
    private static String className(w type) {
        // Simple name alone: a same-named class in any package matches, unlike kotlin-reflect's
        // full-name check.
        if (type instanceof a0_2 && ((a0_2) type).constructor.a() instanceof y) {
            return ((y) ((a0_2) type).constructor.a()).getName().name;
        }
        return null;
    }

    /** Whether the type is kotlin.Nothing. */
    public static boolean F(w type) {
        return "Nothing".equals(className(type));
    }

    /** Whether the type is kotlin.Any. */
    public static boolean y(w type) {
        return "Any".equals(className(type));
    }

    /** Whether the type is made from the class of that name. */
    public static boolean E(w type, c_2 fqName) {
        String name = className(type);
        return name != null && fqName.fqName.endsWith("." + name);
    }
}
