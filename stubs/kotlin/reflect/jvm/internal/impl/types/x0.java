// Stand-in for kotlin-reflect's UnwrappedType: a simple or a flexible type.
package kotlin.reflect.jvm.internal.impl.types;

public abstract class x0 extends w {
}
