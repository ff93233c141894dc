// Stand-in for kotlin-reflect's TypeParameterDescriptor.
package kotlin.reflect.jvm.internal.impl.descriptors;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.types.Variance;
import kotlin.reflect.jvm.internal.impl.types.a0_2;

public interface q0_2 {
    List<a0_2> getUpperBounds();

    // A parameter declared without in or out is invariant.
    default Variance F() {
        // Every parameter reports INVARIANT here, while kotlin-reflect reports the variance the
        // parameter was declared with.
        return Variance.INVARIANT;
    }
}
