/*
 * Picks the type that stands in for a type parameter by walking its upper bounds in order, with a
 * guard against resolving the same parameter twice.
 */
package resolver;

import kotlin.reflect.jvm.internal.impl.descriptors.g_2;
import kotlin.reflect.jvm.internal.impl.descriptors.q0_2;
import kotlin.reflect.jvm.internal.impl.types.a0_2;
import kotlinreflect.bridge.TypeOptions;

/** Erases a type parameter to the type that stands for it where no argument is given. */
public class TypeResolver {
    /**
     * The first upper bound that names a class: as written, or the class's default type in a raw
     * use. A parameter already being resolved, or one bounded only by type parameters, gives the
     * options' default type.
     */
    public Object resolve(q0_2 parameter, TypeOptions options) {
        // visited may be null, in which case no parameter counts as already seen.
        if (options.visited != null && options.visited.contains(parameter)) {
            return options.defaultType;
        }
        for (a0_2 bound : parameter.getUpperBounds()) {
            g_2 boundClass = bound.constructor.a();
            // A bound whose constructor gives null from a() is passed over, so a later bound can
            // still win.
            if (boundClass != null) {
                return options.isRaw ? boundClass.m() : bound;
            }
        }
        return options.defaultType;
    }
}
