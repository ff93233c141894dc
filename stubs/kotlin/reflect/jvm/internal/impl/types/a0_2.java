// Stand-in for kotlin-reflect's SimpleType: a type made by its constructor.
package kotlin.reflect.jvm.internal.impl.types;

import java.util.Collections;
import java.util.List;

/**
 * Equality here is identity, unlike kotlin-reflect, whose types compare equal by structure and
 * nullability.
 */
public class a0_2 extends x0 implements vg.c_2 {
    public final k0_2 constructor;
    public final List<vg.f_2> arguments;
    public final boolean markedNullable;

    public a0_2(k0_2 constructor) {
        this(constructor, Collections.emptyList(), false);
    }

    public a0_2(k0_2 constructor, List<vg.f_2> arguments, boolean markedNullable) {
        this.constructor = constructor;
        this.arguments = arguments;
        this.markedNullable = markedNullable;
    }
}
