// Stand-in for kotlin-reflect's ErrorTypeKind: why an error type was made.
package kotlin.reflect.jvm.internal.impl.types.error;

public enum ErrorTypeKind {
    /**
     * Only one of kotlin-reflect's many kinds.
     */
    INTERSECTION_OF_ERROR_TYPES
}
