// Stand-in for kotlin-reflect's TypeVariance.
package kotlin.reflect.jvm.internal.impl.types.model;

public enum TypeVariance {
    IN, OUT, INV
}
