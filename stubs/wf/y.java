// Stand-in for kotlin-reflect's ClassDescriptor as the renderer reads it.
package wf;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind;
import kotlin.reflect.jvm.internal.impl.descriptors.Modality;
import kotlin.reflect.jvm.internal.impl.descriptors.e;
import kotlin.reflect.jvm.internal.impl.descriptors.m_2;
import kotlin.reflect.jvm.internal.impl.name.g_2;
import kotlin.reflect.jvm.internal.impl.types.k0_2;
import kotlin.reflect.jvm.internal.impl.types.w;

public interface y extends e {
    ClassKind l();

    /** The context receivers. */
    List<?> K0();

    m_2 getVisibility();

    Modality e();

    /** Whether it is inner. */
    boolean E();

    /** Whether it is a data class. */
    boolean N0();

    boolean isInline();

    /** Whether it is a value class. */
    boolean f();

    /** Whether it is a fun interface. */
    boolean w();

    /** Whether it is a companion object. */
    boolean r();

    /** The class it is declared in, or null at top level. */
    y h_3();

    g_2 getName();

    List<?> n();

    /** The primary constructor, or null. */
    i_2 M();

    k0_2 q();

    /** The default type. */
    w m();
}
