// Stand-in for a shrunk kotlin-reflect array argument visitor: collects the elements an annotation array holds.
package gg;

import java.util.ArrayList;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.load.kotlin.q_2;
import kotlin.reflect.jvm.internal.impl.load.kotlin.r;

public final class b_2 implements r {
    public final q_2 owner;
    public final int kind;
    public final List<Object> elements = new ArrayList<>();

    public b_2(q_2 owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void b(Object value) {
        elements.add(value);
    }
}
