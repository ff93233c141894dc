// Stand-in for kotlin-reflect's TypeProjection: a type argument, its variance, or a star.
package kotlin.reflect.jvm.internal.impl.types;

import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance;

public class TypeProjection implements vg.f_2 {
    public final x0 type;
    public final TypeVariance variance;
    public final boolean star;

    public TypeProjection(x0 type, TypeVariance variance, boolean star) {
        this.type = type;
        this.variance = variance;
        this.star = star;
    }
}
