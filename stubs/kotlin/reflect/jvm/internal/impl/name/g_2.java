// Stand-in for kotlin-reflect's Name: an identifier.
package kotlin.reflect.jvm.internal.impl.name;

public final class g_2 {
    public final String name;

    public g_2(String name) {
        this.name = name;
    }

    /** The identifier as text. */
    public String b() {
        return name;
    }
}
