// Stand-in for kotlin-reflect's Variance of a type parameter or projection.
package kotlin.reflect.jvm.internal.impl.types;

public enum Variance {
    INVARIANT, IN_VARIANCE, OUT_VARIANCE
}
