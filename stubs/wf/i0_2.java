// Stand-in for kotlin-reflect's PropertyDescriptorImpl: t and u are the getter and setter, f whether it is an extension.
package wf;

import kotlin.reflect.jvm.internal.impl.name.g_2;

public class i0_2 {
    public final g_2 name;
    public final boolean f;
    public g0 t;
    public g0 u;

    public i0_2(g_2 name, boolean extension) {
        this.name = name;
        this.f = extension;
    }

    @Override
    public String toString() {
        return "property " + name.name;
    }
}
