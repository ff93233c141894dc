// Stand-in for kotlin-reflect's FunctionDescriptor.CopyBuilder: each setter returns the builder, a() builds.
package kotlin.reflect.jvm.internal.impl.descriptors;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.reflect.jvm.internal.impl.types.w;

public interface r {
    r B(m_2 visibility);

    r C();

    r D(CallableMemberDescriptor.Kind kind);

    r H(e owner);

    r K(kotlin.reflect.jvm.internal.impl.name.g_2 name);

    r M();

    r g(EmptyList parameters);

    r h(List<?> parameters);

    r i(Modality modality);

    r l();

    r m(w type);

    r p();

    r q();

    r s(uf.g_2 additionalAnnotations);

    r w();

    r x(wf.u_2 receiverParameter);

    s_2 a();
}
