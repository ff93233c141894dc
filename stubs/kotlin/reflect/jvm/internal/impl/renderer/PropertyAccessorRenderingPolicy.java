// Stand-in for kotlin-reflect's PropertyAccessorRenderingPolicy.
package kotlin.reflect.jvm.internal.impl.renderer;

public enum PropertyAccessorRenderingPolicy {
    PRETTY, DEBUG, NONE
}
