// Stand-in for kotlin-reflect's LazyJavaPackageFragment: j is the lazy map of its binary classes.
package kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors;

import kotlin.jvm.functions.Function0;

public class r {
    /** The property names of the lazy values, in declaration order. */
    public static final Object[] n = {"binaryClasses"};

    public final String fqName;
    public final Function0<?> j;

    public r(String fqName, Function0<?> binaryClasses) {
        this.fqName = fqName;
        this.j = binaryClasses;
    }

    @Override
    public String toString() {
        return "Lazy Java package fragment: " + fqName;
    }
}
