// Stand-in for kotlin-reflect's KotlinType.
package kotlin.reflect.jvm.internal.impl.types;

public abstract class w implements vg.b_2 {
}
