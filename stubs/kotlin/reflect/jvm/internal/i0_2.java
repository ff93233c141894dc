// Stand-in for kotlin-reflect's KProperty0Impl (an extension property without accessors).
package kotlin.reflect.jvm.internal;

public class i0_2 {
    public final e0_2 container;
    public final wf.i0_2 descriptor;

    public i0_2(e0_2 container, wf.i0_2 descriptor) {
        this.container = container;
        this.descriptor = descriptor;
    }
}
