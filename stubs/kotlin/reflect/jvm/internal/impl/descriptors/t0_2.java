// Stand-in for kotlin-reflect's ValueParameterDescriptor.
package kotlin.reflect.jvm.internal.impl.descriptors;

public interface t0_2 {
}
