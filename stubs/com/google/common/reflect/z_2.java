// Stand-in for Guava's Types (shrunk name z_2): e() makes a type variable with other bounds.
package com.google.common.reflect;

import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedType;
import java.lang.reflect.GenericDeclaration;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.Arrays;

public final class z_2 {
    private z_2() {
    }

    /**
     * No check rejects primitive bounds here. Guava's Types throws IllegalArgumentException for
     * them.
     */
    public static <D extends GenericDeclaration> TypeVariable<D> e(D declaration, String name, Type[] bounds) {
        return new Variable<>(declaration, name, bounds.length == 0 ? new Type[]{Object.class} : bounds.clone());
    }

    private static final class Variable<D extends GenericDeclaration> implements TypeVariable<D> {
        private final D declaration;
        private final String name;
        private final Type[] bounds;

        Variable(D declaration, String name, Type[] bounds) {
            this.declaration = declaration;
            this.name = name;
            this.bounds = bounds;
        }

        @Override
        public Type[] getBounds() {
            return bounds.clone();
        }

        @Override
        public D getGenericDeclaration() {
            return declaration;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public AnnotatedType[] getAnnotatedBounds() {
            return new AnnotatedType[0];
        }

        @Override
        public <T extends Annotation> T getAnnotation(Class<T> annotationClass) {
            return null;
        }

        @Override
        public Annotation[] getAnnotations() {
            return new Annotation[0];
        }

        @Override
        public Annotation[] getDeclaredAnnotations() {
            return new Annotation[0];
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof TypeVariable && ((TypeVariable<?>) o).getName().equals(name)
                    && ((TypeVariable<?>) o).getGenericDeclaration().equals(declaration);
        }

        @Override
        public int hashCode() {
            return declaration.hashCode() ^ name.hashCode();
        }

        @Override
        public String toString() {
            // Guava's artificial type variable prints only its name. This stub adds the bounds.
            return name + " extends " + Arrays.toString(bounds);
        }
    }
}
