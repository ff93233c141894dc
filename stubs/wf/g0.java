// Stand-in for kotlin-reflect's PropertyAccessorDescriptorImpl: o1 is the property it belongs to.
package wf;

import kotlin.reflect.jvm.internal.impl.descriptors.i0_2;

public class g0 extends t_2 implements i0_2 {
    public final wf.i0_2 property;

    public g0(wf.i0_2 property) {
        this.property = property;
    }

    public wf.i0_2 o1() {
        return property;
    }
}
