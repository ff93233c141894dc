// Stand-in for kotlin-reflect's ClassDataFinder: the class data for a class id, or null.
package kotlin.reflect.jvm.internal.impl.serialization.deserialization;

import kotlin.reflect.jvm.internal.impl.name.b_2;

public interface h_2 {
    g_2 b(b_2 classId);
}
