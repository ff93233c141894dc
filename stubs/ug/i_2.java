// Stand-in for kotlin-reflect's ErrorUtils: makes error types.
package ug;

import kotlin.reflect.jvm.internal.impl.types.error.ErrorType;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind;

public final class i_2 {
    public static ErrorType c(ErrorTypeKind kind, String... formatParams) {
        // The parameters are joined with ", " instead of being formatted into the kind's debug
        // message, as kotlin-reflect does.
        return new ErrorType(kind, String.join(", ", formatParams));
    }
}
