// Stand-in for kotlin-reflect's ErrorType: a type that could not be made, with its kind and text.
package kotlin.reflect.jvm.internal.impl.types.error;

import java.util.Collections;

import kotlin.reflect.jvm.internal.impl.types.a0_2;

public class ErrorType extends a0_2 {
    public final ErrorTypeKind kind;
    public final String debugMessage;

    public ErrorType(ErrorTypeKind kind, String debugMessage) {
        super(() -> null, Collections.emptyList(), false);
        this.kind = kind;
        this.debugMessage = debugMessage;
    }

    @Override
    public String toString() {
        return "[Error type: " + kind + " " + debugMessage + "]";
    }
}
