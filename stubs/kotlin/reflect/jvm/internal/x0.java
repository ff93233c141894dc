// Stand-in for kotlin-reflect's KProperty0Impl (a property without accessors).
package kotlin.reflect.jvm.internal;

public class x0 {
    public final e0_2 container;
    public final wf.i0_2 descriptor;

    public x0(e0_2 container, wf.i0_2 descriptor) {
        this.container = container;
        this.descriptor = descriptor;
    }
}
