// Stand-in for kotlin-reflect's TypeIntersector: one type standing for all the given types.
package kotlin.reflect.jvm.internal.impl.types.checker;

import java.util.LinkedHashSet;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.types.IntersectionTypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.a0_2;

public final class q_2 {
    public static final q_2 a = new q_2();

    // Equal types count once; the intersection is nullable only when every part is.
    public a0_2 b(List<? extends a0_2> types) {
        // Keeps every distinct type; kotlin-reflect also drops types that are supertypes of
        // others.
        LinkedHashSet<a0_2> distinct = new LinkedHashSet<>(types);
        if (distinct.size() == 1) {
            return distinct.iterator().next();
        }
        boolean nullable = true;
        for (a0_2 type : distinct) {
            nullable &= type.markedNullable;
        }
        return new a0_2(new IntersectionTypeConstructor(distinct), java.util.Collections.emptyList(), nullable);
    }
}
