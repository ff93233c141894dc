// Stand-in for kotlin-reflect's ValueParameterDescriptorImpl: j is the varargs element type, o1 whether it declares a default.
package wf;

import kotlin.reflect.jvm.internal.impl.descriptors.t0_2;
import kotlin.reflect.jvm.internal.impl.name.g_2;
import kotlin.reflect.jvm.internal.impl.types.w;

public class r0_2 implements t0_2 {
    public final g_2 name;
    public final boolean declaresDefault;
    public final w j;

    public r0_2(g_2 name, boolean declaresDefault, w varargElementType) {
        this.name = name;
        this.declaresDefault = declaresDefault;
        this.j = varargElementType;
    }

    /**
     * Returns the flag alone, where kotlin-reflect also requires the containing callable to be
     * real.
     */
    public boolean o1() {
        return declaresDefault;
    }

    @Override
    public String toString() {
        return name.name;
    }
}
