/*
 * Runs RecyclerView item animations in two phases. The l, k, j and i overrides queue removals,
 * moves, changes and additions into the pending lists, and h() later starts them together. h()
 * fades removals out first, holds moves and changes back by the removal term, and holds additions
 * until removals plus the longer of moves and changes are done. Started work is grouped into batch
 * lists, so e() can end one holder and f() can end everything, restoring alpha and translation on
 * each affected view.
 */
package app.chat.ui3;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.k2_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import tasks.ChangeRunnable;

// Item animator that fades removed and added items and translates moved ones.
public final class SlideFadeItemAnimator extends k2_2 {
    /**
     * Shared by every instance and filled on first use in prepareForAnimation from a default
     * ValueAnimator, so all item animations use that one interpolator.
     */
    public static TimeInterpolator interpolator;
    /**
     * Holders queued by l(); h() starts a fade-out for each, records it in removeAnimations and
     * then clears this list.
     */
    public final ArrayList pendingRemovals = new ArrayList();
    /**
     * Holders queued by i() with alpha already 0; h() copies them into a new batch in
     * additionLists.
     */
    public final ArrayList pendingAdditions = new ArrayList();
    /**
     * Moves queued by k(), each view already translated back to its drawn start; h() hands a copy
     * of this list to a MoveAnimationRunner.
     */
    public final ArrayList pendingMoves = new ArrayList();
    /**
     * ChangeInfo pairs queued by j(); an entry leaves a list only after both of its holders have
     * been ended.
     */
    public final ArrayList pendingChanges = new ArrayList();
    /**
     * Each entry is one batch created by h(); e() drops a batch once its last holder is ended, and
     * moveLists and changeLists work the same way.
     */
    public final ArrayList additionLists = new ArrayList();
    public final ArrayList moveLists = new ArrayList();
    public final ArrayList changeLists = new ArrayList();
    /**
     * Holders with a running animation; g() checks these four lists and f() cancels them. Of the
     * four, removeAnimations gets its holders in h().
     */
    public final ArrayList addAnimations = new ArrayList();
    public final ArrayList moveAnimations = new ArrayList();
    public final ArrayList removeAnimations = new ArrayList();
    public final ArrayList changeAnimations = new ArrayList();

    @Override // androidx.recyclerview.widget.k2_2
    public final boolean b(RecyclerView.ViewHolder viewHolder, List list) {
        // True when the payload list is non-empty or the holder is invalid; only for a valid
        // holder with no payloads does the inherited g field decide.
        return !list.isEmpty() || !g || viewHolder.isInvalid();
    }

    @Override // androidx.recyclerview.widget.k2_2
    public final void e(RecyclerView.ViewHolder viewHolder) {
        // Ends one holder everywhere: it cancels the view's animator, then searches every queue
        // and batch, resetting translation to 0 and alpha to 1 wherever the holder is found and
        // calling c for it.
        View view = viewHolder.itemView;
        view.animate().cancel();
        // The backward loops let entries be removed by index without skipping the next one.
        for (int i = this.pendingMoves.size() - 1; i >= 0; i--) {
            if (((MoveInfo) this.pendingMoves.get(i)).holder == viewHolder) {
                view.setTranslationY(0.0f);
                view.setTranslationX(0.0f);
                c(viewHolder);
                this.pendingMoves.remove(i);
            }
        }
        // endAnimationInList clears only the matching side of each ChangeInfo, so the partner's
        // animation is left alone.
        endAnimationInList(this.pendingChanges, viewHolder);
        if (this.pendingRemovals.remove(viewHolder)) {
            view.setAlpha(1.0f);
            c(viewHolder);
        }
        if (this.pendingAdditions.remove(viewHolder)) {
            view.setAlpha(1.0f);
            c(viewHolder);
        }
        for (int i = this.changeLists.size() - 1; i >= 0; i--) {
            ArrayList changes = (ArrayList) this.changeLists.get(i);
            endAnimationInList(changes, viewHolder);
            if (changes.isEmpty()) {
                this.changeLists.remove(i);
            }
        }
        // Within one move batch the search stops at the first match, and the batch is dropped once
        // it is empty.
        for (int i = this.moveLists.size() - 1; i >= 0; i--) {
            ArrayList moves = (ArrayList) this.moveLists.get(i);
            int j = moves.size() - 1;
            while (j >= 0) {
                if (((MoveInfo) moves.get(j)).holder == viewHolder) {
                    view.setTranslationY(0.0f);
                    view.setTranslationX(0.0f);
                    c(viewHolder);
                    moves.remove(j);
                    if (moves.isEmpty()) {
                        this.moveLists.remove(i);
                    }
                    break;
                } else {
                    j--;
                }
            }
        }
        for (int i = this.additionLists.size() - 1; i >= 0; i--) {
            ArrayList additions = (ArrayList) this.additionLists.get(i);
            if (additions.remove(viewHolder)) {
                view.setAlpha(1.0f);
                c(viewHolder);
                if (additions.isEmpty()) {
                    this.additionLists.remove(i);
                }
            }
        }
        // The running lists are cleared before dispatchWhenIdle, so its g() check already sees
        // this holder gone.
        this.removeAnimations.remove(viewHolder);
        this.addAnimations.remove(viewHolder);
        this.changeAnimations.remove(viewHolder);
        this.moveAnimations.remove(viewHolder);
        dispatchWhenIdle();
    }

    @Override // androidx.recyclerview.widget.k2_2
    public final void f() {
        // Pending queues are flushed first, with each view reset and c called for it. Only if g()
        // still reports work are the batches flushed and the running animators cancelled, followed
        // by d().
        for (int i = this.pendingMoves.size() - 1; i >= 0; i--) {
            MoveInfo moveInfo = (MoveInfo) this.pendingMoves.get(i);
            View view = moveInfo.holder.itemView;
            view.setTranslationY(0.0f);
            view.setTranslationX(0.0f);
            c(moveInfo.holder);
            this.pendingMoves.remove(i);
        }
        for (int i = this.pendingRemovals.size() - 1; i >= 0; i--) {
            c((RecyclerView.ViewHolder) this.pendingRemovals.get(i));
            this.pendingRemovals.remove(i);
        }
        for (int i = this.pendingAdditions.size() - 1; i >= 0; i--) {
            RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) this.pendingAdditions.get(i);
            viewHolder.itemView.setAlpha(1.0f);
            c(viewHolder);
            this.pendingAdditions.remove(i);
        }
        for (int i = this.pendingChanges.size() - 1; i >= 0; i--) {
            ChangeInfo changeInfo = (ChangeInfo) this.pendingChanges.get(i);
            RecyclerView.ViewHolder oldHolder = changeInfo.oldHolder;
            if (oldHolder != null) {
                endChangeAnimation(changeInfo, oldHolder);
            }
            RecyclerView.ViewHolder newHolder = changeInfo.newHolder;
            if (newHolder != null) {
                endChangeAnimation(changeInfo, newHolder);
            }
        }
        // Every pending change was ended on both sides above, so the queue is cleared at once
        // rather than per entry.
        this.pendingChanges.clear();
        // If flushing the queues emptied every list, the batch and cancel steps below are skipped,
        // and d() is not reached.
        if (!g()) {
            return;
        }
        for (int i = this.moveLists.size() - 1; i >= 0; i--) {
            ArrayList moves = (ArrayList) this.moveLists.get(i);
            for (int j = moves.size() - 1; j >= 0; j--) {
                MoveInfo moveInfo = (MoveInfo) moves.get(j);
                View view = moveInfo.holder.itemView;
                view.setTranslationY(0.0f);
                view.setTranslationX(0.0f);
                c(moveInfo.holder);
                moves.remove(j);
                if (moves.isEmpty()) {
                    this.moveLists.remove(moves);
                }
            }
        }
        for (int i = this.additionLists.size() - 1; i >= 0; i--) {
            ArrayList additions = (ArrayList) this.additionLists.get(i);
            for (int j = additions.size() - 1; j >= 0; j--) {
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) additions.get(j);
                viewHolder.itemView.setAlpha(1.0f);
                c(viewHolder);
                additions.remove(j);
                if (additions.isEmpty()) {
                    this.additionLists.remove(additions);
                }
            }
        }
        for (int i = this.changeLists.size() - 1; i >= 0; i--) {
            ArrayList changes = (ArrayList) this.changeLists.get(i);
            for (int j = changes.size() - 1; j >= 0; j--) {
                ChangeInfo changeInfo = (ChangeInfo) changes.get(j);
                RecyclerView.ViewHolder oldHolder = changeInfo.oldHolder;
                if (oldHolder != null) {
                    endChangeAnimation(changeInfo, oldHolder);
                }
                RecyclerView.ViewHolder newHolder = changeInfo.newHolder;
                if (newHolder != null) {
                    endChangeAnimation(changeInfo, newHolder);
                }
                if (changes.isEmpty()) {
                    this.changeLists.remove(changes);
                }
            }
        }
        // Cancel goes to each view's ViewPropertyAnimator; cancelAll itself does not remove
        // holders from these lists.
        cancelAll(this.removeAnimations);
        cancelAll(this.moveAnimations);
        cancelAll(this.addAnimations);
        cancelAll(this.changeAnimations);
        d();
    }

    @Override // androidx.recyclerview.widget.k2_2
    public final boolean g() {
        return !(this.pendingAdditions.isEmpty() && this.pendingChanges.isEmpty() && this.pendingMoves.isEmpty() && this.pendingRemovals.isEmpty() && this.moveAnimations.isEmpty() && this.removeAnimations.isEmpty() && this.addAnimations.isEmpty() && this.changeAnimations.isEmpty() && this.moveLists.isEmpty() && this.additionLists.isEmpty() && this.changeLists.isEmpty());
    }

    @Override // androidx.recyclerview.widget.k2_2
    public final void h() {
        // The four empty flags are read before anything is drained, so the timing decisions below
        // still see the original queues after pendingRemovals is cleared.
        boolean noRemovals = this.pendingRemovals.isEmpty();
        boolean noMoves = this.pendingMoves.isEmpty();
        boolean noChanges = this.pendingChanges.isEmpty();
        boolean noAdditions = this.pendingAdditions.isEmpty();
        if (!noRemovals || !noMoves || !noAdditions || !noChanges) {
            for (Iterator it = this.pendingRemovals.iterator(); it.hasNext(); ) {
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) it.next();
                View view = viewHolder.itemView;
                ViewPropertyAnimator animate = view.animate();
                this.removeAnimations.add(viewHolder);
                // Each removal fades alpha to 0, with this.d passed as the duration; its listener
                // receives the view, the animator, the holder and this animator.
                animate.setDuration(this.d).alpha(0.0f).setListener(new RemoveAnimatorListener(view, animate, viewHolder, this)).start();
            }
            this.pendingRemovals.clear();
            if (!noMoves) {
                // The batch is a copy, so pendingMoves can be cleared and refilled while it runs.
                // With no removals the batch starts now; otherwise it is posted on the first moved
                // view with a delay of this.d.
                ArrayList moves = new ArrayList();
                moves.addAll(this.pendingMoves);
                this.moveLists.add(moves);
                this.pendingMoves.clear();
                MoveAnimationRunner moveAnimationRunner = new MoveAnimationRunner(this, moves);
                if (noRemovals) {
                    moveAnimationRunner.run();
                } else {
                    ((MoveInfo) moves.get(0)).holder.itemView.postOnAnimationDelayed(moveAnimationRunner, this.d);
                }
            }
            if (!noChanges) {
                // Changes follow the same rule, posted on the first entry's old holder view when
                // removals exist.
                ArrayList changes = new ArrayList();
                changes.addAll(this.pendingChanges);
                this.changeLists.add(changes);
                this.pendingChanges.clear();
                ChangeRunnable changeRunnable = new ChangeRunnable(this, 18, changes, false);
                if (noRemovals) {
                    changeRunnable.run();
                } else {
                    ((ChangeInfo) changes.get(0)).oldHolder.itemView.postOnAnimationDelayed(changeRunnable, this.d);
                }
            }
            if (!noAdditions) {
                ArrayList additions = new ArrayList();
                additions.addAll(this.pendingAdditions);
                this.additionLists.add(additions);
                this.pendingAdditions.clear();
                AddAnimationRunner addAnimationRunner = new AddAnimationRunner(this, additions);
                // Additions start at once only when nothing else was pending; otherwise they wait
                // for removals plus whichever of moves and changes takes longer.
                if (noRemovals && noMoves && noChanges) {
                    addAnimationRunner.run();
                    return;
                }
                // Example: removals and moves pending, no changes, with d 120 and e 250: the delay
                // is 120 + max(250, 0) = 370.
                long changeDuration = 0;
                long removeDuration = noRemovals ? 0L : this.d;
                long moveDuration = noMoves ? 0L : this.e;
                if (!noChanges) {
                    changeDuration = this.f;
                }
                View view = ((RecyclerView.ViewHolder) additions.get(0)).itemView;
                view.postOnAnimationDelayed(addAnimationRunner, removeDuration + Math.max(moveDuration, changeDuration));
            }
        }
    }

    @Override // androidx.recyclerview.widget.k2_2
    public final void i(RecyclerView.ViewHolder viewHolder) {
        // prepareForAnimation runs first because its e() call can set alpha back to 1; only then
        // is the alpha set to 0.
        prepareForAnimation(viewHolder);
        viewHolder.itemView.setAlpha(0.0f);
        this.pendingAdditions.add(viewHolder);
    }

    @Override // androidx.recyclerview.widget.k2_2
    public final boolean j(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromX, int fromY, int toX, int toY) {
        // The same holder on both sides is handled as a plain move through k().
        if (oldHolder == newHolder) {
            return k(oldHolder, fromX, fromY, toX, toY);
        }
        // Translation and alpha are captured before prepareForAnimation, whose e() call can reset
        // them, and then restored so the old view keeps its on-screen state.
        float translationX = oldHolder.itemView.getTranslationX();
        float translationY = oldHolder.itemView.getTranslationY();
        float alpha = oldHolder.itemView.getAlpha();
        prepareForAnimation(oldHolder);
        oldHolder.itemView.setTranslationX(translationX);
        oldHolder.itemView.setTranslationY(translationY);
        oldHolder.itemView.setAlpha(alpha);
        prepareForAnimation(newHolder);
        // Example: fromX 0, toX 100 and old translationX 20 give the new view -(100 - 20) = -80,
        // so it appears at 20 over the old view while still invisible.
        newHolder.itemView.setTranslationX(-((int) ((toX - fromX) - translationX)));
        newHolder.itemView.setTranslationY(-((int) ((toY - fromY) - translationY)));
        newHolder.itemView.setAlpha(0.0f);
        ChangeInfo changeInfo = new ChangeInfo();
        changeInfo.oldHolder = oldHolder;
        changeInfo.newHolder = newHolder;
        changeInfo.fromX = fromX;
        changeInfo.fromY = fromY;
        changeInfo.toX = toX;
        changeInfo.toY = toY;
        this.pendingChanges.add(changeInfo);
        return true;
    }

    @Override // androidx.recyclerview.widget.k2_2
    public final boolean k(RecyclerView.ViewHolder viewHolder, int fromX, int fromY, int toX, int toY) {
        View view = viewHolder.itemView;
        // The start adds the current translation, so a move that interrupts another continues from
        // where the view is drawn; it is read before prepareForAnimation can zero that
        // translation.
        int startX = fromX + ((int) view.getTranslationX());
        int startY = fromY + ((int) viewHolder.itemView.getTranslationY());
        prepareForAnimation(viewHolder);
        // Example: fromX 0, translationX 20, toX 100 gives start 20 and dx 80. The view is set to
        // -80, so it still appears at 20.
        int deltaX = toX - startX;
        int deltaY = toY - startY;
        // With no distance there is nothing to animate, so no MoveInfo is queued and the result is
        // false.
        if (deltaX != 0 || deltaY != 0) {
            if (deltaX != 0) {
                view.setTranslationX(-deltaX);
            }
            if (deltaY != 0) {
                view.setTranslationY(-deltaY);
            }
            // The MoveInfo keeps the adjusted start, not fromX and fromY as passed in.
            MoveInfo moveInfo = new MoveInfo();
            moveInfo.holder = viewHolder;
            moveInfo.fromX = startX;
            moveInfo.fromY = startY;
            moveInfo.toX = toX;
            moveInfo.toY = toY;
            this.pendingMoves.add(moveInfo);
            return true;
        }
        c(viewHolder);
        return false;
    }

    @Override // androidx.recyclerview.widget.k2_2
    public final void l(RecyclerView.ViewHolder viewHolder) {
        // Removals are only queued here; the fade-out starts in h().
        prepareForAnimation(viewHolder);
        this.pendingRemovals.add(viewHolder);
    }

    public final void cancelAll(ArrayList holders) {
        for (int i = holders.size() - 1; i >= 0; i--) {
            ((RecyclerView.ViewHolder) holders.get(i)).itemView.animate().cancel();
        }
    }

    public final void dispatchWhenIdle() {
        // d() is reached only once g() reports every list empty.
        if (!g()) {
            d();
        }
    }

    public final void endAnimationInList(ArrayList changes, RecyclerView.ViewHolder viewHolder) {
        // A ChangeInfo is removed only when this call ended one side and the other side was
        // already null, so a half-ended change stays until its partner is ended.
        for (int i = changes.size() - 1; i >= 0; i--) {
            ChangeInfo changeInfo = (ChangeInfo) changes.get(i);
            if (endChangeAnimation(changeInfo, viewHolder) && changeInfo.oldHolder == null && changeInfo.newHolder == null) {
                changes.remove(changeInfo);
            }
        }
    }

    public final boolean endChangeAnimation(ChangeInfo changeInfo, RecyclerView.ViewHolder viewHolder) {
        // newHolder is matched before oldHolder; a holder that is neither returns false and
        // changes nothing.
        if (changeInfo.newHolder == viewHolder) {
            changeInfo.newHolder = null;
        } else {
            if (changeInfo.oldHolder != viewHolder) {
                return false;
            }
            changeInfo.oldHolder = null;
        }
        // The view is reset to full alpha and zero translation so it shows at its laid-out
        // position.
        viewHolder.itemView.setAlpha(1.0f);
        viewHolder.itemView.setTranslationX(0.0f);
        viewHolder.itemView.setTranslationY(0.0f);
        c(viewHolder);
        return true;
    }

    public final void prepareForAnimation(RecyclerView.ViewHolder viewHolder) {
        if (interpolator == null) {
            interpolator = new ValueAnimator().getInterpolator();
        }
        viewHolder.itemView.animate().setInterpolator(interpolator);
        // Ending earlier work first keeps a newly queued animation from overlapping an older one
        // for the same holder.
        e(viewHolder);
    }
}
