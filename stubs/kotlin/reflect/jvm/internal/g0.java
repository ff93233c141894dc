// Stand-in for kotlin-reflect's KFunctionImpl: a function of a container.
package kotlin.reflect.jvm.internal;

import kotlin.reflect.jvm.internal.impl.descriptors.s_2;

public class g0 {
    public final e0_2 container;
    public final s_2 descriptor;

    public g0(e0_2 container, s_2 descriptor) {
        this.container = container;
        this.descriptor = descriptor;
    }
}
