// Stand-in for kotlin-reflect's Modality.
package kotlin.reflect.jvm.internal.impl.descriptors;

public enum Modality {
    FINAL, SEALED, OPEN, ABSTRACT
}
