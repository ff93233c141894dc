// Stand-in for appcompat's fade listeners: kind 2 hides the action mode bar of the delegate in target.data.
package d;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.core.view.u0_2;

import app.store.MultiUseHolder;

public final class w implements ViewPropertyAnimatorListener {
    public final Object target;
    public final int kind;

    public w(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(View view) {
        // Unlike appcompat, this never kills the bar's mode, and requests no insets for the bar's
        // parent when no popup floats.
        if (kind == 2) {
            g0 delegate = (g0) ((MultiUseHolder) target).data;
            delegate.v.setVisibility(View.GONE);
            if (delegate.w != null) {
                delegate.w.dismiss();
            }
            delegate.y_2.d(null);
            delegate.y_2 = null;
            u0_2.c(delegate.A);
        }
    }
}
