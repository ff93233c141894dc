// Stand-in for kotlin-reflect's FunctionDescriptorImpl: a function's parts as plain fields.
package wf;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.descriptors.m_2;
import kotlin.reflect.jvm.internal.impl.descriptors.s_2;
import kotlin.reflect.jvm.internal.impl.name.g_2;
import kotlin.reflect.jvm.internal.impl.types.w;

/**
 * Each getter returns a public field as it was last assigned, with no checks, unlike
 * kotlin-reflect, whose function descriptor gets its parameters, return type and visibility
 * through an initialize call.
 */
public class t_2 implements s_2 {
    public g_2 name;
    public m_2 visibility;
    public final List<Object> contextReceivers = new ArrayList<>();
    public final List<Object> typeParameters = new ArrayList<>();
    public final List<Object> valueParameters = new ArrayList<>();
    public final List<Object> overridden = new ArrayList<>();
    public w returnType;
    public boolean operator, infix, tailrec, suspend, inline, hiddenToOvercomeSignatureClash,
            hiddenForResolutionEverywhereBesideSupercalls, synthesizedParameterNames;

    public g_2 getName() {
        return name;
    }

    @Override
    public List<?> u0() {
        return contextReceivers;
    }

    @Override
    public m_2 getVisibility() {
        return visibility;
    }

    @Override
    public boolean isOperator() {
        return operator;
    }

    @Override
    public boolean isInfix() {
        return infix;
    }

    @Override
    public Collection<?> j() {
        return overridden;
    }

    @Override
    public boolean L() {
        return tailrec;
    }

    @Override
    public boolean isSuspend() {
        return suspend;
    }

    @Override
    public boolean isInline() {
        return inline;
    }

    @Override
    public boolean A0() {
        return hiddenToOvercomeSignatureClash;
    }

    @Override
    public boolean G0() {
        return hiddenForResolutionEverywhereBesideSupercalls;
    }

    @Override
    public List<?> getTypeParameters() {
        return typeParameters;
    }

    @Override
    public List<?> W() {
        return valueParameters;
    }

    @Override
    public boolean z() {
        return synthesizedParameterNames;
    }

    @Override
    public w getReturnType() {
        return returnType;
    }
}
