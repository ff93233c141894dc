// Stand-in for kotlin-reflect's KMutableProperty1Impl (a property with both accessors).
package kotlin.reflect.jvm.internal;

public class d1_2 {
    public final e0_2 container;
    public final wf.i0_2 descriptor;

    public d1_2(e0_2 container, wf.i0_2 descriptor) {
        this.container = container;
        this.descriptor = descriptor;
    }
}
