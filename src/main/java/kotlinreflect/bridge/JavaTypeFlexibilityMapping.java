/*
 * Maps each JavaTypeFlexibility constant's ordinal to a fixed case number from 1 to 3, so switch
 * statements stay valid if the enum's order changes.
 */
package kotlinreflect.bridge;

import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeFlexibility;

// Ordinal lookup table used when switching over JavaTypeFlexibility
public abstract class JavaTypeFlexibilityMapping {
    public static final int[] $SwitchMap$kotlin$reflect$jvm$internal$impl$load$java$lazy$types$JavaTypeFlexibility;

    static {
        int[] ordinals = new int[JavaTypeFlexibility.values().length];
        try {
            ordinals[JavaTypeFlexibility.FLEXIBLE_LOWER_BOUND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[JavaTypeFlexibility.FLEXIBLE_UPPER_BOUND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[JavaTypeFlexibility.INFLEXIBLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$kotlin$reflect$jvm$internal$impl$load$java$lazy$types$JavaTypeFlexibility = ordinals;
    }
}
