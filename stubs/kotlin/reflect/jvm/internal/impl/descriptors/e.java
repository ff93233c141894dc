// Stand-in for kotlin-reflect's ClassDescriptor.
package kotlin.reflect.jvm.internal.impl.descriptors;

public interface e {
}
