// Stand-in for Kotlin's ReflectionFactory: classes and property references without full reflection.
package kotlin.jvm.internal;

import kotlin.reflect.KClass;
import kotlin.reflect.KMutableProperty1;
import kotlin.reflect.KProperty1;

public class i_2 {
    public KClass b(Class<?> type) {
        return new ClassReference(type);
    }

    public KMutableProperty1 e(MutablePropertyReference1 p) {
        return p;
    }

    public KProperty1 h(PropertyReference1 p) {
        return p;
    }
}
