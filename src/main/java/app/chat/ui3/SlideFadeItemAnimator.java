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
     * This is shared by all instances. prepareForAnimation creates it once from a new
     * ValueAnimator's default interpolator, and it is never reset.
     */
    public static TimeInterpolator interpolator;
    /**
     * The pending lists collect requests from i, j, k and l until h() starts them. The Lists
     * fields hold batches that h() has handed to runners. The Animations fields track holders with
     * an animation under way. g() reports busy while any of the eleven lists is non-empty.
     */
    public final ArrayList pendingRemovals = new ArrayList();
    public final ArrayList pendingAdditions = new ArrayList();
    public final ArrayList pendingMoves = new ArrayList();
    public final ArrayList pendingChanges = new ArrayList();
    public final ArrayList additionLists = new ArrayList();
    public final ArrayList moveLists = new ArrayList();
    public final ArrayList changeLists = new ArrayList();
    public final ArrayList addAnimations = new ArrayList();
    public final ArrayList moveAnimations = new ArrayList();
    public final ArrayList removeAnimations = new ArrayList();
    public final ArrayList changeAnimations = new ArrayList();

    @Override // androidx.recyclerview.widget.k2_2
    public final boolean b(RecyclerView.ViewHolder viewHolder, List list) {
        // Returns false only when there are no payloads, the inherited flag g is true, and the
        // holder is valid.
        return !list.isEmpty() || !g || viewHolder.isInvalid();
    }

    @Override // androidx.recyclerview.widget.k2_2
    public final void e(RecyclerView.ViewHolder viewHolder) {
        View view = viewHolder.itemView;
        view.animate().cancel();
        ArrayList arrayList = this.pendingMoves;
        for (int size = arrayList.size() - 1; size >= 0; size--) {
            if (((MoveInfo) arrayList.get(size)).holder == viewHolder) {
                view.setTranslationY(0.0f);
                view.setTranslationX(0.0f);
                c(viewHolder);
                arrayList.remove(size);
            }
        }
        endAnimationInList(this.pendingChanges, viewHolder);
        // Alpha is restored here, since i() hid added views at 0.
        if (this.pendingRemovals.remove(viewHolder)) {
            view.setAlpha(1.0f);
            c(viewHolder);
        }
        if (this.pendingAdditions.remove(viewHolder)) {
            view.setAlpha(1.0f);
            c(viewHolder);
        }
        ArrayList arrayList2 = this.changeLists;
        for (int size2 = arrayList2.size() - 1; size2 >= 0; size2--) {
            ArrayList arrayList3 = (ArrayList) arrayList2.get(size2);
            endAnimationInList(arrayList3, viewHolder);
            // Empty batches are dropped so that g() stops counting them.
            if (arrayList3.isEmpty()) {
                arrayList2.remove(size2);
            }
        }
        ArrayList arrayList4 = this.moveLists;
        for (int size3 = arrayList4.size() - 1; size3 >= 0; size3--) {
            ArrayList arrayList5 = (ArrayList) arrayList4.get(size3);
            int size4 = arrayList5.size() - 1;
            while (size4 >= 0) {
                if (((MoveInfo) arrayList5.get(size4)).holder == viewHolder) {
                    view.setTranslationY(0.0f);
                    view.setTranslationX(0.0f);
                    c(viewHolder);
                    arrayList5.remove(size4);
                    if (arrayList5.isEmpty()) {
                        arrayList4.remove(size3);
                    }
                    // Only the first match in each move batch is ended.
                    break;
                } else {
                    size4--;
                }
            }
        }
        ArrayList arrayList6 = this.additionLists;
        for (int size5 = arrayList6.size() - 1; size5 >= 0; size5--) {
            ArrayList arrayList7 = (ArrayList) arrayList6.get(size5);
            if (arrayList7.remove(viewHolder)) {
                view.setAlpha(1.0f);
                c(viewHolder);
                if (arrayList7.isEmpty()) {
                    arrayList6.remove(size5);
                }
            }
        }
        this.removeAnimations.remove(viewHolder);
        this.addAnimations.remove(viewHolder);
        this.changeAnimations.remove(viewHolder);
        this.moveAnimations.remove(viewHolder);
        // Calls d() only once all eleven lists are empty.
        dispatchWhenIdle();
    }

    @Override // androidx.recyclerview.widget.k2_2
    public final void f() {
        ArrayList arrayList = this.pendingMoves;
        for (int size = arrayList.size() - 1; size >= 0; size--) {
            MoveInfo moveInfo = (MoveInfo) arrayList.get(size);
            View view = moveInfo.holder.itemView;
            view.setTranslationY(0.0f);
            view.setTranslationX(0.0f);
            c(moveInfo.holder);
            arrayList.remove(size);
        }
        ArrayList arrayList2 = this.pendingRemovals;
        for (int size2 = arrayList2.size() - 1; size2 >= 0; size2--) {
            c((RecyclerView.ViewHolder) arrayList2.get(size2));
            arrayList2.remove(size2);
        }
        ArrayList arrayList3 = this.pendingAdditions;
        for (int size3 = arrayList3.size() - 1; size3 >= 0; size3--) {
            RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) arrayList3.get(size3);
            viewHolder.itemView.setAlpha(1.0f);
            c(viewHolder);
            arrayList3.remove(size3);
        }
        ArrayList arrayList4 = this.pendingChanges;
        for (int size4 = arrayList4.size() - 1; size4 >= 0; size4--) {
            ChangeInfo changeInfo = (ChangeInfo) arrayList4.get(size4);
            RecyclerView.ViewHolder viewHolder2 = changeInfo.oldHolder;
            if (viewHolder2 != null) {
                endChangeAnimation(changeInfo, viewHolder2);
            }
            RecyclerView.ViewHolder viewHolder3 = changeInfo.newHolder;
            if (viewHolder3 != null) {
                endChangeAnimation(changeInfo, viewHolder3);
            }
        }
        arrayList4.clear();
        // When only queued work existed, this returns without reaching d().
        if (!g()) {
            return;
        }
        ArrayList arrayList5 = this.moveLists;
        for (int size5 = arrayList5.size() - 1; size5 >= 0; size5--) {
            ArrayList arrayList6 = (ArrayList) arrayList5.get(size5);
            for (int size6 = arrayList6.size() - 1; size6 >= 0; size6--) {
                MoveInfo moveInfo2 = (MoveInfo) arrayList6.get(size6);
                View view2 = moveInfo2.holder.itemView;
                view2.setTranslationY(0.0f);
                view2.setTranslationX(0.0f);
                c(moveInfo2.holder);
                arrayList6.remove(size6);
                if (arrayList6.isEmpty()) {
                    // remove(Object) drops the emptied batch, which sits at the current outer
                    // index, so lower indices stay valid.
                    arrayList5.remove(arrayList6);
                }
            }
        }
        ArrayList arrayList7 = this.additionLists;
        for (int size7 = arrayList7.size() - 1; size7 >= 0; size7--) {
            ArrayList arrayList8 = (ArrayList) arrayList7.get(size7);
            for (int size8 = arrayList8.size() - 1; size8 >= 0; size8--) {
                RecyclerView.ViewHolder viewHolder4 = (RecyclerView.ViewHolder) arrayList8.get(size8);
                viewHolder4.itemView.setAlpha(1.0f);
                c(viewHolder4);
                arrayList8.remove(size8);
                if (arrayList8.isEmpty()) {
                    arrayList7.remove(arrayList8);
                }
            }
        }
        ArrayList arrayList9 = this.changeLists;
        for (int size9 = arrayList9.size() - 1; size9 >= 0; size9--) {
            ArrayList arrayList10 = (ArrayList) arrayList9.get(size9);
            for (int size10 = arrayList10.size() - 1; size10 >= 0; size10--) {
                ChangeInfo changeInfo2 = (ChangeInfo) arrayList10.get(size10);
                RecyclerView.ViewHolder viewHolder5 = changeInfo2.oldHolder;
                if (viewHolder5 != null) {
                    endChangeAnimation(changeInfo2, viewHolder5);
                }
                RecyclerView.ViewHolder viewHolder6 = changeInfo2.newHolder;
                if (viewHolder6 != null) {
                    endChangeAnimation(changeInfo2, viewHolder6);
                }
                if (arrayList10.isEmpty()) {
                    arrayList9.remove(arrayList10);
                }
            }
        }
        cancelAll(this.removeAnimations);
        cancelAll(this.moveAnimations);
        cancelAll(this.addAnimations);
        cancelAll(this.changeAnimations);
        d();
    }

    @Override // androidx.recyclerview.widget.k2_2
    public final boolean g() {
        // True while any queued, batched or running entry remains. f() and dispatchWhenIdle both
        // depend on this.
        return (this.pendingAdditions.isEmpty() && this.pendingChanges.isEmpty() && this.pendingMoves.isEmpty() && this.pendingRemovals.isEmpty() && this.moveAnimations.isEmpty() && this.removeAnimations.isEmpty() && this.addAnimations.isEmpty() && this.changeAnimations.isEmpty() && this.moveLists.isEmpty() && this.additionLists.isEmpty() && this.changeLists.isEmpty()) ? false : true;
    }

    @Override // androidx.recyclerview.widget.k2_2
    public final void h() {
        ArrayList arrayList = this.pendingRemovals;
        boolean isEmpty = arrayList.isEmpty();
        ArrayList arrayList2 = this.pendingMoves;
        boolean isEmpty2 = arrayList2.isEmpty();
        ArrayList arrayList3 = this.pendingChanges;
        boolean isEmpty3 = arrayList3.isEmpty();
        ArrayList arrayList4 = this.pendingAdditions;
        boolean isEmpty4 = arrayList4.isEmpty();
        // With all four queues empty, nothing is scheduled.
        if (!isEmpty || !isEmpty2 || !isEmpty4 || !isEmpty3) {
            for (Iterator it = arrayList.iterator(); it.hasNext(); ) {
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) it.next();
                View view = viewHolder.itemView;
                ViewPropertyAnimator animate = view.animate();
                this.removeAnimations.add(viewHolder);
                animate.setDuration(this.d).alpha(0.0f).setListener(new RemoveAnimatorListener(view, animate, viewHolder, this)).start();
            }
            arrayList.clear();
            if (!isEmpty2) {
                // The batch is copied out so that new requests can queue in pendingMoves while it
                // runs. The copy is also kept in moveLists so that e() and f() can end it early.
                ArrayList arrayList5 = new ArrayList();
                arrayList5.addAll(arrayList2);
                this.moveLists.add(arrayList5);
                arrayList2.clear();
                MoveAnimationRunner moveAnimationRunner = new MoveAnimationRunner(this, arrayList5);
                if (isEmpty) {
                    moveAnimationRunner.run();
                } else {
                    // The delay is posted on the first moved view; index 0 exists because the
                    // batch is non-empty.
                    View view2 = ((MoveInfo) arrayList5.get(0)).holder.itemView;
                    view2.postOnAnimationDelayed(moveAnimationRunner, this.d);
                }
            }
            if (!isEmpty3) {
                ArrayList arrayList6 = new ArrayList();
                arrayList6.addAll(arrayList3);
                this.changeLists.add(arrayList6);
                arrayList3.clear();
                ChangeRunnable changeRunnable = new ChangeRunnable(this, 18, arrayList6, false);
                if (isEmpty) {
                    changeRunnable.run();
                } else {
                    View view3 = ((ChangeInfo) arrayList6.get(0)).oldHolder.itemView;
                    view3.postOnAnimationDelayed(changeRunnable, this.d);
                }
            }
            if (!isEmpty4) {
                ArrayList arrayList7 = new ArrayList();
                arrayList7.addAll(arrayList4);
                this.additionLists.add(arrayList7);
                arrayList4.clear();
                AddAnimationRunner addAnimationRunner = new AddAnimationRunner(this, arrayList7);
                // With no removals, moves or changes, additions start right away.
                if (isEmpty && isEmpty2 && isEmpty3) {
                    addAnimationRunner.run();
                    return;
                }
                long j = 0;
                long j2 = isEmpty ? 0L : this.d;
                long j3 = isEmpty2 ? 0L : this.e;
                if (!isEmpty3) {
                    j = this.f;
                }
                View view4 = ((RecyclerView.ViewHolder) arrayList7.get(0)).itemView;
                // Example: this.d 100, this.e 200, this.f 250, all pending: 100 + max(200, 250) =
                // 350 ms.
                view4.postOnAnimationDelayed(addAnimationRunner, j2 + Math.max(j3, j));
            }
        }
    }

    @Override // androidx.recyclerview.widget.k2_2
    public final void i(RecyclerView.ViewHolder viewHolder) {
        prepareForAnimation(viewHolder);
        viewHolder.itemView.setAlpha(0.0f);
        this.pendingAdditions.add(viewHolder);
    }

    @Override // androidx.recyclerview.widget.k2_2
    public final boolean j(RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder2, int i, int i2, int i3, int i4) {
        if (viewHolder == viewHolder2) {
            return k(viewHolder, i, i2, i3, i4);
        }
        float translationX = viewHolder.itemView.getTranslationX();
        float translationY = viewHolder.itemView.getTranslationY();
        float alpha = viewHolder.itemView.getAlpha();
        prepareForAnimation(viewHolder);
        viewHolder.itemView.setTranslationX(translationX);
        viewHolder.itemView.setTranslationY(translationY);
        viewHolder.itemView.setAlpha(alpha);
        prepareForAnimation(viewHolder2);
        // Example: from y 100 to y 300 with old translationY 10 gives -(200 - 10) = -190, so the
        // new view appears at 110, where the old one is drawn.
        viewHolder2.itemView.setTranslationX(-((int) ((i3 - i) - translationX)));
        viewHolder2.itemView.setTranslationY(-((int) ((i4 - i2) - translationY)));
        viewHolder2.itemView.setAlpha(0.0f);
        ChangeInfo changeInfo = new ChangeInfo();
        changeInfo.oldHolder = viewHolder;
        changeInfo.newHolder = viewHolder2;
        changeInfo.fromX = i;
        changeInfo.fromY = i2;
        changeInfo.toX = i3;
        changeInfo.toY = i4;
        this.pendingChanges.add(changeInfo);
        return true;
    }

    @Override // androidx.recyclerview.widget.k2_2
    public final boolean k(RecyclerView.ViewHolder viewHolder, int i, int i2, int i3, int i4) {
        View view = viewHolder.itemView;
        int translationX = i + ((int) view.getTranslationX());
        int translationY = i2 + ((int) viewHolder.itemView.getTranslationY());
        prepareForAnimation(viewHolder);
        // Example: i 0, translationX 20, i3 100 gives start 20 and dx 80. The view is set to -80,
        // so it still appears at 20.
        int i5 = i3 - translationX;
        int i6 = i4 - translationY;
        if (i5 != 0 || i6 != 0) {
            // Only non-zero axes are written; the other axis keeps whatever prepareForAnimation
            // left.
            if (i5 != 0) {
                view.setTranslationX(-i5);
            }
            if (i6 != 0) {
                view.setTranslationY(-i6);
            }
            MoveInfo moveInfo = new MoveInfo();
            moveInfo.holder = viewHolder;
            moveInfo.fromX = translationX;
            moveInfo.fromY = translationY;
            moveInfo.toX = i3;
            moveInfo.toY = i4;
            this.pendingMoves.add(moveInfo);
            return true;
        }
        c(viewHolder);
        return false;
    }

    @Override // androidx.recyclerview.widget.k2_2
    public final void l(RecyclerView.ViewHolder viewHolder) {
        prepareForAnimation(viewHolder);
        this.pendingRemovals.add(viewHolder);
    }

    public final void cancelAll(ArrayList arrayList) {
        for (int size = arrayList.size() - 1; size >= 0; size--) {
            ((RecyclerView.ViewHolder) arrayList.get(size)).itemView.animate().cancel();
        }
    }

    public final void dispatchWhenIdle() {
        if (!g()) {
            d();
        }
    }

    /**
     * A ChangeInfo is removed only once both its holders have been ended.
     */
    public final void endAnimationInList(ArrayList arrayList, RecyclerView.ViewHolder viewHolder) {
        for (int size = arrayList.size() - 1; size >= 0; size--) {
            ChangeInfo changeInfo = (ChangeInfo) arrayList.get(size);
            if (endChangeAnimation(changeInfo, viewHolder) && changeInfo.oldHolder == null && changeInfo.newHolder == null) {
                arrayList.remove(changeInfo);
            }
        }
    }

    /**
     * newHolder is checked before oldHolder. The matching side is cleared and its view reset to
     * alpha 1 with no translation. Returns false when neither side matches.
     */
    public final boolean endChangeAnimation(ChangeInfo changeInfo, RecyclerView.ViewHolder viewHolder) {
        if (changeInfo.newHolder == viewHolder) {
            changeInfo.newHolder = null;
        } else {
            if (changeInfo.oldHolder != viewHolder) {
                return false;
            }
            changeInfo.oldHolder = null;
        }
        viewHolder.itemView.setAlpha(1.0f);
        viewHolder.itemView.setTranslationX(0.0f);
        viewHolder.itemView.setTranslationY(0.0f);
        c(viewHolder);
        return true;
    }

    /**
     * Every request passes through here, so e() ends any earlier animation on the holder before
     * new state is applied.
     */
    public final void prepareForAnimation(RecyclerView.ViewHolder viewHolder) {
        if (interpolator == null) {
            interpolator = new ValueAnimator().getInterpolator();
        }
        viewHolder.itemView.animate().setInterpolator(interpolator);
        e(viewHolder);
    }
}
