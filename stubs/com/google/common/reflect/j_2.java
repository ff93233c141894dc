// Stand-in for Guava's TypeResolver (shrunk name j_2): replaces type variables by their types in a table.
package com.google.common.reflect;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

public final class j_2 {
    public final f_2 context;

    public j_2(f_2 context) {
        this.context = context;
    }

    /** The type with its variables resolved; arrays of variables resolve their component. */
    public Type b(Type type) {
        if (type instanceof TypeVariable) {
            return context.resolve((TypeVariable<?>) type);
        }
        if (type instanceof GenericArrayType) {
            Type component = b(((GenericArrayType) type).getGenericComponentType());
            return component instanceof Class ? java.lang.reflect.Array.newInstance((Class<?>) component, 0).getClass() : type;
        }
        // Parameterized and wildcard types come back unchanged, while Guava's TypeResolver
        // resolves the variables inside them.
        return type;
    }

    public Type[] c(Type[] types) {
        Type[] result = new Type[types.length];
        for (int i = 0; i < types.length; i++) {
            result[i] = b(types[i]);
        }
        return result;
    }
}
