// Stand-in for kotlin-reflect's ClassDescriptor; m() is its default type.
package kotlin.reflect.jvm.internal.impl.descriptors;

import kotlin.reflect.jvm.internal.impl.types.a0_2;

public interface g_2 {
    a0_2 m();
}
