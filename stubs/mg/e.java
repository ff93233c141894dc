// Stand-in for kotlin-reflect's DescriptorUtils: l tells a companion object.
package mg;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind;
import wf.y;

public final class e {
    private e() {
    }

    public static boolean l(y descriptor) {
        return descriptor.l() == ClassKind.OBJECT && descriptor.r();
    }
}
