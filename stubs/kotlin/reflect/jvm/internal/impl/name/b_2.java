// Stand-in for kotlin-reflect's ClassId: a package and a relative class name, nested names dot-separated.
package kotlin.reflect.jvm.internal.impl.name;

public final class b_2 {
    public final String packageName;
    public final String relativeClassName;

    public b_2(String packageName, String relativeClassName) {
        this.packageName = packageName;
        this.relativeClassName = relativeClassName;
    }

    /** The JVM binary name, as a class loader takes it. */
    public String asBinaryName() {
        String nested = relativeClassName.replace('.', '$');
        return packageName.isEmpty() ? nested : packageName + "." + nested;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof b_2 && ((b_2) o).packageName.equals(packageName)
                && ((b_2) o).relativeClassName.equals(relativeClassName);
    }

    @Override
    public int hashCode() {
        return packageName.hashCode() * 31 + relativeClassName.hashCode();
    }
}
