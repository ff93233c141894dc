// Stand-in for kotlin-reflect's KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor: gets an array argument's elements.
package kotlin.reflect.jvm.internal.impl.load.kotlin;

public interface r {
    void b(Object value);
}
