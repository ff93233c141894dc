// Stand-in for kotlin-reflect's conversion of a declared Variance to the type system's TypeVariance.
package pf;

import kotlin.reflect.jvm.internal.impl.types.Variance;
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance;

public final class e {
    public static TypeVariance b(Variance variance) {
        switch (variance) {
            case IN_VARIANCE:
                return TypeVariance.IN;
            case OUT_VARIANCE:
                return TypeVariance.OUT;
            default:
                return TypeVariance.INV;
        }
    }
}
