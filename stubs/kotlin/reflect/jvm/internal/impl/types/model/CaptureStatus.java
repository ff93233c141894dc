// Stand-in for kotlin-reflect's CaptureStatus: where a captured type came from.
package kotlin.reflect.jvm.internal.impl.types.model;

public enum CaptureStatus {
    FOR_SUBTYPING, FOR_INCORPORATION, FROM_EXPRESSION
}
