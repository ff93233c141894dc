// Stand-in for androidx.core's ViewPropertyAnimatorCompat: a(alpha), b() cancel, d(listener).
package androidx.core.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class ViewPropertyAnimatorCompat {
    public final View view;

    public ViewPropertyAnimatorCompat(View view) {
        this.view = view;
    }

    public ViewPropertyAnimatorCompat a(float alpha) {
        view.animate().alpha(alpha);
        return this;
    }

    public void b() {
        view.animate().cancel();
    }

    // A null listener removes the one set before.
    public ViewPropertyAnimatorCompat d(ViewPropertyAnimatorListener listener) {
        // Only the end reaches the listener; androidx also forwards start and cancel.
        view.animate().setListener(listener == null ? null : new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                listener.onAnimationEnd(view);
            }
        });
        return this;
    }
}
