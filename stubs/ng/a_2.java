// Stand-in for kotlin-reflect's CapturedType: a type made from a captured type argument.
package ng;

import java.util.Collections;

import kotlin.reflect.jvm.internal.impl.types.a0_2;
import kotlin.reflect.jvm.internal.impl.types.model.CaptureStatus;

public class a_2 extends a0_2 implements vg.a_2 {
    public final CaptureStatus status;

    public a_2(b_2 constructor, CaptureStatus status, boolean markedNullable) {
        super(constructor, Collections.emptyList(), markedNullable);
        this.status = status;
    }
}
