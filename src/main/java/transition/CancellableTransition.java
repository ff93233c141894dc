/*
 * Holds one Animator for life; cancel forwards to it, and a running Android Animator then calls
 * its listeners' onAnimationCancel before onAnimationEnd.
 */
package transition;

import android.animation.Animator;

/** A running transition that can be cancelled: cancelling ends its animator. */
public class CancellableTransition {
    public final Animator animator;

    public CancellableTransition(Animator animator) {
        this.animator = animator;
    }

    public void cancel() {
        animator.cancel();
    }
}
