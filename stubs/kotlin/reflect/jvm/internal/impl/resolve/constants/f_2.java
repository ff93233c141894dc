// Stand-in for kotlin-reflect's ClassLiteralValue: a class id with its array dimensions.
package kotlin.reflect.jvm.internal.impl.resolve.constants;

import kotlin.reflect.jvm.internal.impl.name.b_2;

public final class f_2 {
    public final b_2 classId;
    public final int arrayDimensions;

    public f_2(b_2 classId, int arrayDimensions) {
        this.classId = classId;
        this.arrayDimensions = arrayDimensions;
    }
}
