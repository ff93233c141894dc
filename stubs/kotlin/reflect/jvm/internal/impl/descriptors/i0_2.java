// Stand-in for kotlin-reflect's PropertyAccessorDescriptor: a getter or setter function.
package kotlin.reflect.jvm.internal.impl.descriptors;

public interface i0_2 extends s_2 {
}
