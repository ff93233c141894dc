// Stand-in for kotlin-reflect's DefinitelyNotNullType: b is the type it makes not null.
package fg;

import kotlin.reflect.jvm.internal.impl.types.a0_2;

public class f_2 extends a0_2 {
    public final a0_2 b;

    public f_2(a0_2 original) {
        super(original.constructor, original.arguments, false);
        this.b = original;
    }
}
