// Stand-in for kotlin-reflect's TypeAttributes: the attributes a type carries.
package kotlin.reflect.jvm.internal.impl.types;

import java.util.Collections;
import java.util.List;

public class h0_2 {
    public static final h0_2 c = new h0_2(Collections.emptyList());

    public final List<?> a;

    public h0_2(List<?> attributes) {
        this.a = attributes;
    }
}
