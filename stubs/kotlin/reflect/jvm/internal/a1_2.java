// Stand-in for kotlin-reflect's KProperty1Impl (a property with one accessor).
package kotlin.reflect.jvm.internal;

public class a1_2 {
    public final e0_2 container;
    public final wf.i0_2 descriptor;

    public a1_2(e0_2 container, wf.i0_2 descriptor) {
        this.container = container;
        this.descriptor = descriptor;
    }
}
