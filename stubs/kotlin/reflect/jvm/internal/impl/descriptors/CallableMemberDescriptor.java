// Stand-in for kotlin-reflect's CallableMemberDescriptor and its kinds.
package kotlin.reflect.jvm.internal.impl.descriptors;

public interface CallableMemberDescriptor {
    enum Kind {
        DECLARATION, FAKE_OVERRIDE, DELEGATION, SYNTHESIZED
    }
}
