// Stand-in for a shared androidx runnable: kind 6 tells a font callback the failure code.
package androidx.viewpager2.widget;

import u0.k_2;

public final class o_2 implements Runnable {
    public final int value;
    public final int kind;
    public final Object target;

    public o_2(int value, int kind, Object target) {
        this.value = value;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 6) {
            ((k_2) target).onFontRetrievalFailed(value);
        }
    }
}
