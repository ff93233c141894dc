/*
 * Exercises the task that resolves a type parameter's bound, using lambda-built fixtures so that
 * each outcome can be checked by identity. resolve puts one parameter, the shared options and an
 * owner supplier into a new task and runs it once. The Java class passed in decides which branch
 * the task takes.
 */
package kotlinreflect.bridge;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import kotlin.reflect.jvm.internal.impl.descriptors.q0_2;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.k_2;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeFlexibility;
import kotlin.reflect.jvm.internal.impl.types.a0_2;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import resolver.TypeResolver;
import top.zibin.luban.io.a_2;

public class ResolvedTypeTaskTest {
    private final a0_2 numberDefault = new a0_2(null);
    private final a0_2 ownerDefault = new a0_2(null);
    /**
     * numberBound leads through two suppliers to numberDefault, while parameterBound's supplier
     * yields null, so it offers no such default.
     */
    private final a0_2 numberBound = new a0_2(() -> () -> numberDefault);
    private final a0_2 parameterBound = new a0_2(() -> null);
    private final TypeOptions options = new TypeOptions(JavaTypeFlexibility.INFLEXIBLE, false, null, null);

    private Object resolve(q0_2 parameter, Class<?> javaType, boolean ownerKnown) {
        // The owner supplier yields a supplier of ownerDefault only when ownerKnown is true, and
        // null otherwise.
        return new ResolvedTypeTask(new a_2(null, null, new TypeResolver()), parameter, options,
                () -> ownerKnown ? () -> ownerDefault : null, new k_2(javaType)).invoke();
    }

    @Test
    public void rawUseErasesToTheBoundClassAndOtherUsesKeepTheBound() {
        q0_2 parameter = () -> List.of(numberBound);
        assertSame(numberDefault, resolve(parameter, ArrayList.class, true));
        // ArrayList, given here without type arguments, yields the bound's default, while String
        // keeps the bound itself.
        assertSame(numberBound, resolve(parameter, String.class, true));
    }

    @Test
    public void parameterWithoutAClassBoundGivesTheOwnersDefaultType() {
        q0_2 parameter = () -> List.of(parameterBound);
        assertSame(ownerDefault, resolve(parameter, ArrayList.class, true));
        // With neither a class-based default nor an owner, the result is null.
        assertNull(resolve(parameter, ArrayList.class, false));
    }
}
