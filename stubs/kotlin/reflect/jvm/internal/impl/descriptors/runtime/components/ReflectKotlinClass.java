// Stand-in for kotlin-reflect's ReflectKotlinClass: a Kotlin class found through reflection.
package kotlin.reflect.jvm.internal.impl.descriptors.runtime.components;

import kotlin.Metadata;

public final class ReflectKotlinClass {
    public final Class<?> klass;
    public final Metadata metadata;

    public ReflectKotlinClass(Class<?> klass, Metadata metadata) {
        this.klass = klass;
        this.metadata = metadata;
    }
}
