// Stand-in for a kotlin-reflect renderer lambda: kind 1 renders a supertype.
package kotlin.reflect.jvm.internal.impl.renderer;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.types.w;

public final class f_2 implements Function1<Object, CharSequence> {
    public final i_2 renderer;
    public final int kind;

    public f_2(i_2 renderer, int kind) {
        this.renderer = renderer;
        this.kind = kind;
    }

    @Override
    public CharSequence invoke(Object value) {
        return renderer.U((w) value);
    }
}
