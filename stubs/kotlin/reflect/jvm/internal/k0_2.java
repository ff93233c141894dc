// Stand-in for kotlin-reflect's KMutableProperty0Impl's role (an extension property with one accessor).
package kotlin.reflect.jvm.internal;

public class k0_2 {
    public final e0_2 container;
    public final wf.i0_2 descriptor;

    public k0_2(e0_2 container, wf.i0_2 descriptor) {
        this.container = container;
        this.descriptor = descriptor;
    }
}
