// Stand-in for kotlin-reflect's reflect class utilities: the ClassId of a loaded class.
package kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure;

import kotlin.reflect.jvm.internal.impl.name.b_2;

public final class c_2 {
    private c_2() {
    }

    /**
     * Primitive and array classes get an id here, while kotlin-reflect throws for them.
     */
    public static b_2 a(Class<?> klass) {
        Package pkg = klass.getPackage();
        String packageName = pkg == null ? "" : pkg.getName();
        String binary = packageName.isEmpty() ? klass.getName() : klass.getName().substring(packageName.length() + 1);
        return new b_2(packageName, binary.replace('$', '.'));
    }
}
