// Stand-in for kotlin-reflect's FunctionDescriptor.
package kotlin.reflect.jvm.internal.impl.descriptors;

import java.util.Collection;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.types.w;

public interface s_2 {
    /** The context receiver parameters. */
    List<?> u0();

    m_2 getVisibility();

    boolean isOperator();

    boolean isInfix();

    /** The functions this one overrides. */
    Collection<?> j();

    /** Whether it is tailrec. */
    boolean L();

    boolean isSuspend();

    boolean isInline();

    /** Whether it is hidden to overcome a signature clash. */
    boolean A0();

    /** Whether it is hidden for resolution everywhere besides super calls. */
    boolean G0();

    List<?> getTypeParameters();

    /** The value parameters. */
    List<?> W();

    /** Whether the parameter names are synthesized. */
    boolean z();

    w getReturnType();
}
