// Stand-in for kotlin-reflect's class id: a class named by its fully qualified name.
package kotlin.reflect.jvm.internal.impl.name;

public class c_2 {
    public final String fqName;

    public c_2(String fqName) {
        this.fqName = fqName;
    }

    @Override
    public String toString() {
        return fqName;
    }
}
