// Stand-in for RecyclerView's SimpleItemAnimator (shrunk name k2_2): durations and the finish callbacks.
package androidx.recyclerview.widget;

import java.util.ArrayList;
import java.util.List;

/**
 * Add and remove animations return nothing here, while SimpleItemAnimator's animateAdd and
 * animateRemove return whether runPendingAnimations must follow.
 */
public abstract class k2_2 {
    /** Told when one holder's animation has ended. */
    public interface ItemAnimatorListener {
        void onAnimationFinished(RecyclerView.ViewHolder holder);
    }

    public ItemAnimatorListener a;
    /** Run once when every animation has ended. */
    public final ArrayList<Runnable> b = new ArrayList<>();
    /** Add, remove, move and change durations in ms. */
    public long c = 120;
    public long d = 120;
    public long e = 250;
    public long f = 250;
    /** Whether changed items animate (supportsChangeAnimations). */
    public boolean g = true;

    /** canReuseUpdatedViewHolder. */
    public abstract boolean b(RecyclerView.ViewHolder holder, List payloads);

    /** dispatchAnimationFinished. */
    public final void c(RecyclerView.ViewHolder holder) {
        if (a != null) {
            a.onAnimationFinished(holder);
        }
    }

    /** dispatchAnimationsFinished. */
    public final void d() {
        ArrayList<Runnable> listeners = new ArrayList<>(b);
        b.clear();
        for (Runnable listener : listeners) {
            listener.run();
        }
    }

    /** endAnimation. */
    public abstract void e(RecyclerView.ViewHolder holder);

    /** endAnimations. */
    public abstract void f();

    /** isRunning. */
    public abstract boolean g();

    /** runPendingAnimations. */
    public abstract void h();

    /** animateAdd. */
    public abstract void i(RecyclerView.ViewHolder holder);

    /** animateChange. */
    public abstract boolean j(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromX, int fromY, int toX, int toY);

    /** animateMove. */
    public abstract boolean k(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY);

    /** animateRemove. */
    public abstract void l(RecyclerView.ViewHolder holder);
}
