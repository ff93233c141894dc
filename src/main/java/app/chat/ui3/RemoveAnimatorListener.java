/*
 * Cleans up after one remove animation: it clears itself from the view's shared animator, resets
 * the view, calls c with the holder, drops the holder from removeAnimations and lets the animator
 * check whether it is idle.
 */
package app.chat.ui3;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Ends a remove fade: the view gets its alpha back for reuse and the holder is reported finished.
 */
public final class RemoveAnimatorListener extends AnimatorListenerAdapter {
    public final View view;
    public final ViewPropertyAnimator animation;
    public final RecyclerView.ViewHolder holder;
    public final SlideFadeItemAnimator animator;

    public RemoveAnimatorListener(View view, ViewPropertyAnimator animation, RecyclerView.ViewHolder holder, SlideFadeItemAnimator animator) {
        this.view = view;
        this.animation = animation;
        this.holder = holder;
        this.animator = animator;
    }

    @Override
    public void onAnimationEnd(Animator a) {
        animation.setListener(null);
        // There is no cancel override, so this end callback, which also follows a cancel, is where
        // alpha is restored.
        view.setAlpha(1.0f);
        animator.c(holder);
        animator.removeAnimations.remove(holder);
        animator.dispatchWhenIdle();
    }
}
