// Stand-in for kotlin-reflect's DescriptorRendererModifier.
package kotlin.reflect.jvm.internal.impl.renderer;

/**
 * Unlike kotlin-reflect, the entries carry no include-by-default flag, and no ALL sets exist.
 */
public enum DescriptorRendererModifier {
    VISIBILITY, MODALITY, OVERRIDE, ANNOTATIONS, INNER, MEMBER_KIND, DATA, INLINE, EXPECT, ACTUAL, CONST, LATEINIT, FUN, VALUE
}
