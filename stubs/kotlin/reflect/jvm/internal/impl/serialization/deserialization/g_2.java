// Stand-in for kotlin-reflect's ClassData: a class with the metadata strings it was compiled with.
package kotlin.reflect.jvm.internal.impl.serialization.deserialization;

public final class g_2 {
    public final Class<?> klass;
    public final String[] data;
    public final String[] strings;

    public g_2(Class<?> klass, String[] data, String[] strings) {
        this.klass = klass;
        this.data = data;
        this.strings = strings;
    }
}
