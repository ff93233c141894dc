// Stand-in for androidx.core's posted font callback runnable: kind 21 hands the typeface to the callback.
package u;

import android.graphics.Typeface;

import u0.k_2;

public final class h_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public h_2(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        if (kind == 21) {
            ((k_2) target).onFontRetrieved((Typeface) value);
        }
    }
}
