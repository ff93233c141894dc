/*
 * Runs one queued batch of moves: each holder's view animates its translation back to zero on the
 * axes it moved, over the duration in the animator's field e. The holder stays in moveAnimations
 * until its animation ends.
 */
package app.chat.ui3;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Slides one batch of moved holders back to no translation, then drops the batch from the
 * animator's move lists.
 */
public final class MoveAnimationRunner implements Runnable {
    public final SlideFadeItemAnimator animator;
    public final ArrayList batch;

    public MoveAnimationRunner(SlideFadeItemAnimator animator, ArrayList batch) {
        this.animator = animator;
        this.batch = batch;
    }

    @Override
    public void run() {
        for (Object item : batch) {
            MoveInfo move = (MoveInfo) item;
            RecyclerView.ViewHolder holder = move.holder;
            View view = holder.itemView;
            // Only the axes with a change are animated. For example, fromX 0 and toX 120 give dx
            // 120, so translationX animates to 0, while translationY, with dy 0, is left
            // untouched.
            int dx = move.toX - move.fromX;
            int dy = move.toY - move.fromY;
            if (dx != 0) {
                view.animate().translationX(0.0f);
            }
            if (dy != 0) {
                view.animate().translationY(0.0f);
            }
            // animate() returns the same animator each time for a view, so the translations set
            // above and the duration and listener set here form one animation.
            ViewPropertyAnimator animation = view.animate();
            animator.moveAnimations.add(holder);
            animation.setDuration(animator.e).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationCancel(Animator a) {
                    // Cancellation snaps only the moved axes to 0, which is where the animation
                    // would have ended.
                    if (dx != 0) {
                        view.setTranslationX(0.0f);
                    }
                    if (dy != 0) {
                        view.setTranslationY(0.0f);
                    }
                }

                @Override
                public void onAnimationEnd(Animator a) {
                    animation.setListener(null);
                    animator.c(holder);
                    animator.moveAnimations.remove(holder);
                    animator.dispatchWhenIdle();
                }
            }).start();
        }
        batch.clear();
        animator.moveLists.remove(batch);
    }
}
