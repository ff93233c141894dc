/*
 * Adapts a Material insets listener to the AndroidX insets listener by pairing it with a saved
 * padding.
 */
package callbacks;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.internal.ViewUtils.RelativePadding;

/**
 * Kind 3 (the only kind built): an insets listener that hands each dispatch to the listener in first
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
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        // Each dispatch builds a new RelativePadding from the snapshot's four values. The wrapped
        // listener may change the padding it gets, and the next dispatch still starts from the
        // saved values. For example, a snapshot top of 16 is passed as 16 every time.
        RelativePadding snapshot = (RelativePadding) second;
        RelativePadding padding = new RelativePadding();
        padding.start = snapshot.start;
        padding.top = snapshot.top;
        padding.end = snapshot.end;
        padding.bottom = snapshot.bottom;
        // Whatever insets the wrapped listener returns go back to the framework unchanged.
        return ((ViewUtils.OnApplyWindowInsetsListener) first).onApplyWindowInsets(v, insets, padding);
    }
}
