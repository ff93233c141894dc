// Stand-in for kotlin-reflect's KDeclarationContainerImpl: the class or package whose members are reflected.
package kotlin.reflect.jvm.internal;

public class e0_2 {
    public final Class<?> jClass;

    public e0_2(Class<?> jClass) {
        this.jClass = jClass;
    }
}
