// Stand-in for kotlin-reflect's TypeAliasDescriptor.
package kotlin.reflect.jvm.internal.impl.descriptors;

public interface p0_2 {
}
