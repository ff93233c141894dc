// Stand-in for a recyclerview holder object; b is the screen it works for.
package androidx.recyclerview.widget;

public class p_2 {
    public Object b;

    public p_2(Object b) {
        this.b = b;
    }
}
