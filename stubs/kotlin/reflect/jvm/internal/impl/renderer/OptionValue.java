// Stand-in for the observable property behind each kotlin-reflect renderer option: a(owner, property) reads it.
package kotlin.reflect.jvm.internal.impl.renderer;

public final class OptionValue {
    public Object value;

    public OptionValue(Object value) {
        this.value = value;
    }

    public Object a(Object owner, Object property) {
        return value;
    }
}
