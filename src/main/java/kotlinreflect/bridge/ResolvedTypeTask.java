/*
 * Captures everything needed at construction and does the work only in invoke. There it takes the
 * resolver from the source, derives adjusted options and returns the resolver's result.
 */
package kotlinreflect.bridge;

import function.Invoker;
import kotlin.reflect.jvm.internal.impl.descriptors.q0_2;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.k_2;
import kotlin.reflect.jvm.internal.impl.types.a0_2;
import kotlin.reflect.jvm.internal.impl.types.k0_2;

import resolver.TypeResolver;
import top.zibin.luban.io.a_2;

// Deferred computation of the type for a descriptor, using adjusted type options
public final class ResolvedTypeTask implements Invoker {
    public final a_2 source;
    public final q0_2 descriptor;
    public final TypeOptions options;
    public final k0_2 typeProvider;
    public final k_2 classInfo;

    public ResolvedTypeTask(a_2 source, q0_2 descriptor, TypeOptions options, k0_2 typeProvider, k_2 classInfo) {
        this.source = source;
        this.descriptor = descriptor;
        this.options = options;
        this.typeProvider = typeProvider;
        this.classInfo = classInfo;
    }

    @Override
    public final Object invoke() {
        TypeResolver resolver = (TypeResolver)source.c;

        kotlin.reflect.jvm.internal.impl.descriptors.g_2 classDescriptor = typeProvider.a();
        // When the provider yields no class descriptor, the type passed on is null rather than an
        // error.
        a0_2 type = classDescriptor != null ? classDescriptor.m() : null;

        // The inner copy sets the class's type, and the outer copy applies classInfo.d() on top of
        // that result.
        TypeOptions copyOptions = TypeOptions.copy(TypeOptions.copy(options, null, false, null, type, 31), null, classInfo.d(), null, null, 59);

        return resolver.resolve(descriptor, copyOptions);
    }
}
