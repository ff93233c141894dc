/*
 * For kind 18, takes an ArrayList of ChangeInfo from batch and starts a property animation on each
 * change's old and new item views. Each holder stays registered in the animator's changeAnimations
 * until its animation ends, when the end listener resets the view and calls back into the
 * animator.
 */
package tasks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.chat.ui3.ChangeInfo;
import app.chat.ui3.SlideFadeItemAnimator;

/**
 * A deferred step; kind 18 runs a batch of change animations of a SlideFadeItemAnimator (target):
 * the old view slides to the new place and fades out while the new view slides in and fades in.
 */
public final class ChangeRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final Object batch;
    public final boolean flag;

    public ChangeRunnable(Object target, int kind, Object batch, boolean flag) {
        this.target = target;
        this.kind = kind;
        this.batch = batch;
        this.flag = flag;
    }

    @Override
    public void run() {
        // Any other kind returns without touching target or batch.
        if (kind != 18) {
            return;
        }
        SlideFadeItemAnimator animator = (SlideFadeItemAnimator) target;
        ArrayList changes = (ArrayList) batch;
        for (Object item : changes) {
            ChangeInfo change = (ChangeInfo) item;
            if (change.oldHolder != null) {
                // The old view moves by the difference of the positions: going from (0, 100) to
                // (0, 300), it travels 200 down while fading to 0.
                ViewPropertyAnimator animation = change.oldHolder.itemView.animate().setDuration(animator.f)
                        .translationX(change.toX - change.fromX).translationY(change.toY - change.fromY).alpha(0.0f);
                animate(animator, change.oldHolder, animation);
            }
            if (change.newHolder != null) {
                // This only shows motion if the new view was offset or faded before this runs.
                ViewPropertyAnimator animation = change.newHolder.itemView.animate().setDuration(animator.f)
                        .translationX(0.0f).translationY(0.0f).alpha(1.0f);
                animate(animator, change.newHolder, animation);
            }
        }
        changes.clear();
        animator.changeLists.remove(changes);
    }

    private static void animate(SlideFadeItemAnimator animator, RecyclerView.ViewHolder holder, ViewPropertyAnimator animation) {
        View view = holder.itemView;
        // The holder is added before the animation starts, so it counts as running until the end
        // listener removes it.
        animator.changeAnimations.add(holder);
        animation.setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator a) {
                // A view reuses its ViewPropertyAnimator, so the listener is cleared first;
                // otherwise a later animate() on the same view would run this handler again.
                animation.setListener(null);
                view.setAlpha(1.0f);
                view.setTranslationX(0.0f);
                view.setTranslationY(0.0f);
                animator.c(holder);
                animator.changeAnimations.remove(holder);
                // Runs last, after the holder has left changeAnimations.
                animator.dispatchWhenIdle();
            }
        }).start();
    }
}
