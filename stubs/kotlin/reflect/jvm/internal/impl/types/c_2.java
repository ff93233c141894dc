// Stand-in for kotlin-reflect's type utilities: error check, upper bound and flexible type creation.
package kotlin.reflect.jvm.internal.impl.types;

import kotlin.reflect.jvm.internal.impl.types.error.ErrorType;

public final class c_2 {
    public static boolean j(x0 type) {
        if (type instanceof r) {
            return ((r) type).b instanceof ErrorType || ((r) type).c instanceof ErrorType;
        }
        return type instanceof ErrorType;
    }

    public static a0_2 D(x0 type) {
        return type instanceof r ? ((r) type).c : (a0_2) type;
    }

    // Equal bounds make no flexible type; the bound itself is returned.
    public static x0 e(a0_2 lowerBound, a0_2 upperBound) {
        return lowerBound.equals(upperBound) ? lowerBound : new r(lowerBound, upperBound);
    }
}
