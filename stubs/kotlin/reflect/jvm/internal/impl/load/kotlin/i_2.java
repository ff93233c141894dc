// Stand-in for kotlin-reflect's DeserializedDescriptorResolver: reads a found class's metadata.
package kotlin.reflect.jvm.internal.impl.load.kotlin;

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClass;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.g_2;

public class i_2 {
    public g_2 f(ReflectKotlinClass kotlinClass) {
        // Always returns data here, while kotlin-reflect returns null when the class cannot be
        // read as a class.
        return new g_2(kotlinClass.klass, kotlinClass.metadata.d1(), kotlinClass.metadata.d2());
    }
}
