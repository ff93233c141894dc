// Stand-in for kotlin-reflect's DescriptorRendererImpl: writes declarations as short Kotlin text into a builder.
package kotlin.reflect.jvm.internal.impl.renderer;

import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind;
import kotlin.reflect.jvm.internal.impl.descriptors.Modality;
import kotlin.reflect.jvm.internal.impl.descriptors.s_2;
import kotlin.reflect.jvm.internal.impl.name.g_2;
import kotlin.reflect.jvm.internal.impl.types.w;
import wf.t_2;
import wf.y;

public class i_2 {
    public final m_2 a;

    public i_2(m_2 options) {
        this.a = options;
    }

    public boolean p() {
        return a.startFromName;
    }

    public boolean s() {
        return a.verbose;
    }

    public Set<DescriptorRendererModifier> o() {
        return EnumSet.allOf(DescriptorRendererModifier.class);
    }

    /**
     * Keywords come back exactly as given here, while kotlin-reflect wraps them in bold tags when
     * rendering HTML.
     */
    public String F(String keyword) {
        return keyword;
    }

    /** Writes the modifier and a space when present is set. */
    public void K(String modifier, StringBuilder builder, boolean present) {
        if (present) {
            builder.append(modifier).append(' ');
        }
    }

    public static void T(StringBuilder builder) {
        if (builder.length() > 0 && builder.charAt(builder.length() - 1) != ' ') {
            builder.append(' ');
        }
    }

    /**
     * The bare identifier is returned here, while kotlin-reflect adds backticks to names that need
     * them.
     */
    public String L(g_2 name, boolean root) {
        return name.name;
    }

    public void M(Object descriptor, StringBuilder builder, boolean root) {
        g_2 name = descriptor instanceof y ? ((y) descriptor).getName()
                : descriptor instanceof t_2 ? ((t_2) descriptor).getName() : null;
        if (name != null) {
            builder.append(L(name, root));
        }
    }

    /** Writes the visibility; false when there is none. */
    public boolean d0(Object visibility, StringBuilder builder) {
        if (visibility == null) {
            return false;
        }
        // Any non-null visibility is written here, while kotlin-reflect skips it when visibility
        // is not among the rendered modifiers, or when it is the default public and defaults are
        // not shown.
        K(visibility.toString().toLowerCase(), builder, true);
        return true;
    }

    /** Writes the modality unless it is the declaration's default. */
    public void I(Modality modality, StringBuilder builder, Modality defaultModality) {
        if (modality != defaultModality) {
            K(modality.name().toLowerCase(), builder, true);
        }
    }

    public static Modality t(y classDescriptor) {
        return classDescriptor.l() == ClassKind.INTERFACE ? Modality.ABSTRACT : Modality.FINAL;
    }

    public void Z(StringBuilder builder, List<?> typeParameters, boolean withSpace) {
        if (!typeParameters.isEmpty()) {
            builder.append('<').append(join(typeParameters)).append('>');
            if (withSpace) {
                builder.append(' ');
            }
        }
    }

    public void c0(StringBuilder builder, List<?> valueParameters, boolean synthesizedNames) {
        builder.append('(').append(join(valueParameters)).append(')');
    }

    /**
     * A type renders as its toString here, not as kotlin-reflect's formatted Kotlin type.
     */
    public String U(w type) {
        return String.valueOf(type);
    }

    public static void l(i_2 renderer, Object property, StringBuilder builder) {
        builder.append(renderer.F("val")).append(' ').append(property);
    }

    /** Annotations, context receivers, captured parameters, modifiers, receivers and where-clauses are not rendered. */
    public void z(List<?> contextReceivers, StringBuilder builder) {
    }

    public void w(StringBuilder builder, Object annotated, Object target) {
    }

    public void H(Object descriptor, StringBuilder builder) {
    }

    public void G(StringBuilder builder, Object descriptor) {
    }

    public void J(StringBuilder builder, s_2 function) {
    }

    public void P(StringBuilder builder, s_2 function) {
    }

    public void R(StringBuilder builder, s_2 function) {
    }

    public void S(StringBuilder builder, s_2 function) {
    }

    public void x(y classDescriptor, StringBuilder builder) {
    }

    public void e0(List<?> typeParameters, StringBuilder builder) {
    }

    private static String join(List<?> items) {
        StringBuilder out = new StringBuilder();
        for (Object item : items) {
            if (out.length() > 0) {
                out.append(", ");
            }
            out.append(item);
        }
        return out.toString();
    }
}
