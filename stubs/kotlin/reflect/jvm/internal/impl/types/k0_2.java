// Stand-in for kotlin-reflect's TypeConstructor; a() is the class it names, null for a type parameter.
package kotlin.reflect.jvm.internal.impl.types;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.descriptors.g_2;
import kotlin.reflect.jvm.internal.impl.descriptors.q0_2;

public interface k0_2 extends vg.g_2 {
    g_2 a();

    default List<q0_2> getParameters() {
        return Collections.emptyList();
    }

    default Collection<x0> getSupertypes() {
        return Collections.emptyList();
    }

    /** getSupertypes under its shrunk name. */
    default Collection<x0> h() {
        return getSupertypes();
    }

    default boolean isDenotable() {
        return true;
    }
}
