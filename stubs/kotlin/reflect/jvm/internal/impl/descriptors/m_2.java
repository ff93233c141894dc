// Stand-in for kotlin-reflect's DescriptorVisibility.
package kotlin.reflect.jvm.internal.impl.descriptors;

public class m_2 {
}
