// Stand-in for kotlin-reflect's FlexibleType: b is the lower bound, c the upper bound.
package kotlin.reflect.jvm.internal.impl.types;

public class r extends x0 {
    public final a0_2 b;
    public final a0_2 c;

    public r(a0_2 lowerBound, a0_2 upperBound) {
        this.b = lowerBound;
        this.c = upperBound;
    }

    @Override
    public String toString() {
        return "(" + b + ".." + c + ")";
    }
}
