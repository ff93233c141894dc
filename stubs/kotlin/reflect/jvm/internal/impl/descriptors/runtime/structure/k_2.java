// Stand-in for kotlin-reflect's ReflectJavaClassifierType: a Java type seen through reflection.
package kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure;

import java.lang.reflect.Type;

public class k_2 {
    public final Type type;

    public k_2(Type type) {
        this.type = type;
    }

    /** Whether the type is raw: a generic class used without type arguments. */
    public boolean d() {
        return type instanceof Class && ((Class<?>) type).getTypeParameters().length > 0;
    }
}
