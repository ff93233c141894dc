// Stand-in for a shrunk helper class of the image library: resource lookups and a callback base.
package com.bumptech.glide;

import android.content.Context;

import extractor.ClassLookup;
import kotlin.Metadata;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClass;
import kotlin.reflect.jvm.internal.impl.name.b_2;
import metadata.MetadataVersionSpec;

public class c_2 {
    /**
     * The colour of a colour resource, in the context's theme.
     */
    public static int m(Context context, int colorResId) {
        return context.getColor(colorResId);
    }

    /**
     * Cross-fade alphas for a progress from 0 to 1: out[0] fades from 1 to 0 over the first half,
     * out[1] from 0 to 1 over the second half.
     */
    public static void d(float[] out, float progress) {
        out[0] = progress < 0.5f ? 1f - progress * 2f : 0f;
        out[1] = progress > 0.5f ? progress * 2f - 1f : 0f;
    }

    /** The system service of that class, or null when the context has none. */
    public static <T> T q(Context context, Class<T> serviceClass) {
        return context.getSystemService(serviceClass);
    }

    /**
     * Called when a load this callback waits for fails; subclasses that care override it.
     */
    public void r(Throwable throwable) {
    }

    /** Called when the dialog this callback listens to is dismissed. */
    public void onDismiss() {
    }

    /**
     * The Kotlin class for the class id, or null when the lookup has none, it is no Kotlin class,
     * or its metadata version is newer than the given one.
     */
    public static ReflectKotlinClass l(ClassLookup lookup, b_2 classId, MetadataVersionSpec version) {
        Class<?> klass = lookup.find(classId.asBinaryName());
        Metadata metadata = klass == null ? null : klass.getAnnotation(Metadata.class);
        if (metadata == null || !version.isCompatible(metadata.mv())) {
            return null;
        }
        return new ReflectKotlinClass(klass, metadata);
    }
}
