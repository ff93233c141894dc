// Stand-in for kotlin-reflect's ClassKind.
package kotlin.reflect.jvm.internal.impl.descriptors;

public enum ClassKind {
    CLASS, INTERFACE, ENUM_CLASS, ENUM_ENTRY, ANNOTATION_CLASS, OBJECT;

    /** Objects and enum entries have exactly one instance. */
    public boolean isSingleton() {
        return this == OBJECT || this == ENUM_ENTRY;
    }
}
