// Stand-in for Guava's TypeTable (shrunk name f_2): the known type of each type variable.
package com.google.common.reflect;

import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

public class f_2 {
    public final Map<g_2, Type> map = new HashMap<>();

    /** The variable's known type, or the variable itself. */
    public Type resolve(TypeVariable<?> var) {
        Type type = map.get(new g_2(var));
        // Guava also resolves a found type and an unknown variable's bounds; this stub does
        // neither.
        return type == null ? var : type;
    }
}
