// Stand-in for kotlin-reflect's IntersectionTypeConstructor: a type made of all its supertypes.
package kotlin.reflect.jvm.internal.impl.types;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.descriptors.g_2;

public class IntersectionTypeConstructor implements k0_2 {
    public final ArrayList<x0> supertypes;

    public IntersectionTypeConstructor(Collection<? extends x0> types) {
        // Duplicates and an empty collection are kept here, while kotlin-reflect holds a set and
        // asserts that it is not empty.
        this.supertypes = new ArrayList<>(types);
    }

    @Override
    public g_2 a() {
        return null;
    }

    @Override
    public Collection<x0> getSupertypes() {
        return supertypes;
    }

    @Override
    public boolean isDenotable() {
        return false;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IntersectionTypeConstructor
                && new java.util.HashSet<>(supertypes).equals(new java.util.HashSet<>(((IntersectionTypeConstructor) other).supertypes));
    }

    @Override
    public int hashCode() {
        return new java.util.HashSet<>(supertypes).hashCode();
    }
}
