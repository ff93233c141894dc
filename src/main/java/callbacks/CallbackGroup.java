package callbacks;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.t2_2;

import com.google.android.material.internal.k0_2;
import com.google.android.material.internal.l0_2;

/**
 * Kind 3 (the only kind built): an insets listener that hands each dispatch to the k0_2 in first
 * with a fresh copy of the padding snapshot in second, so the snapshot itself never changes.
 */
public final class CallbackGroup implements OnApplyWindowInsetsListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public CallbackGroup(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public t2_2 onApplyWindowInsets(View v, t2_2 insets) {
        l0_2 snapshot = (l0_2) second;
        l0_2 padding = new l0_2();
        padding.a = snapshot.a;
        padding.b = snapshot.b;
        padding.c = snapshot.c;
        padding.d = snapshot.d;
        return ((k0_2) first).p(v, insets, padding);
    }
}
