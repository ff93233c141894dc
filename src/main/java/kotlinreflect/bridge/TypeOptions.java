/*
 * Immutable bundle of settings passed along while a Java type is resolved. copy makes variants of
 * it: a bit mask chooses, field by field, between the old options and the new arguments.
 */
package kotlinreflect.bridge;

import java.util.Set;

import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeFlexibility;
import kotlin.reflect.jvm.internal.impl.types.a0_2;

/** How a Java type is being resolved. */
public final class TypeOptions {
    public final JavaTypeFlexibility flexibility;
    public final boolean isRaw;
    // Type parameters already being resolved above this one; null when none.
    public final Set visited;
    // The type that stands in when no better one is found.
    public final a0_2 defaultType;

    public TypeOptions(JavaTypeFlexibility flexibility, boolean isRaw, Set visited, a0_2 defaultType) {
        this.flexibility = flexibility;
        this.isRaw = isRaw;
        this.visited = visited;
        this.defaultType = defaultType;
    }

    /**
     * A copy with some values replaced. A set bit in keep keeps the original value: bit 1 the
     * flexibility, bit 2 isRaw, bit 4 visited and bit 5 defaultType (bits 0 and 3 name nothing that
     * can be replaced).
     */
    public static TypeOptions copy(TypeOptions options, JavaTypeFlexibility flexibility, boolean isRaw, Set visited,
                                   a0_2 defaultType, int keep) {
        // Example: keep = 18 (bits 2 and 16) keeps the original flexibility and visited set and
        // takes isRaw and defaultType from the arguments; keep = 0 builds everything from the
        // arguments.
        return new TypeOptions(
                (keep & 2) != 0 ? options.flexibility : flexibility,
                (keep & 4) != 0 ? options.isRaw : isRaw,
                (keep & 16) != 0 ? options.visited : visited,
                (keep & 32) != 0 ? options.defaultType : defaultType);
    }
}
