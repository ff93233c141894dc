// Stand-in for kotlin-reflect's flexibility of a Java type.
package kotlin.reflect.jvm.internal.impl.load.java.lazy.types;

public enum JavaTypeFlexibility {
    INFLEXIBLE, FLEXIBLE_UPPER_BOUND, FLEXIBLE_LOWER_BOUND
}
