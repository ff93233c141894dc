// Stand-in for kotlin-reflect's CapturedTypeConstructor: made from the projection it captures.
package ng;

import kotlin.reflect.jvm.internal.impl.descriptors.g_2;
import kotlin.reflect.jvm.internal.impl.types.k0_2;

public class b_2 implements k0_2 {
    public final vg.f_2 projection;

    public b_2(vg.f_2 projection) {
        this.projection = projection;
    }

    @Override
    public g_2 a() {
        return null;
    }
}
