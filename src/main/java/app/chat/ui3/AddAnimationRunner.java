/*
 * Runs one queued batch of additions: each holder fades from its current alpha to fully opaque
 * over the duration in the animator's field c. addAnimations holds every fade still running.
 */
package app.chat.ui3;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Fades in one batch of added holders, then drops the batch from the animator's addition lists.
 */
public final class AddAnimationRunner implements Runnable {
    public final SlideFadeItemAnimator animator;
    public final ArrayList batch;

    public AddAnimationRunner(SlideFadeItemAnimator animator, ArrayList batch) {
        this.animator = animator;
        this.batch = batch;
    }

    @Override
    public void run() {
        for (Object item : batch) {
            RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) item;
            View view = holder.itemView;
            ViewPropertyAnimator animation = view.animate();
            // The holder is recorded before its fade starts and stays recorded until the end
            // callback removes it.
            animator.addAnimations.add(holder);
            animation.alpha(1.0f).setDuration(animator.c).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationCancel(Animator a) {
                    // A cancelled fade would leave the view partly transparent; end still follows
                    // cancel, so the cleanup below runs either way.
                    view.setAlpha(1.0f);
                }

                @Override
                public void onAnimationEnd(Animator a) {
                    // A view reuses one ViewPropertyAnimator, so the listener is cleared to keep
                    // it from firing for the view's later animations.
                    animation.setListener(null);
                    animator.c(holder);
                    animator.addAnimations.remove(holder);
                    animator.dispatchWhenIdle();
                }
            }).start();
        }
        batch.clear();
        animator.additionLists.remove(batch);
    }
}
