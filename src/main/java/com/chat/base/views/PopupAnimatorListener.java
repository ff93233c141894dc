/*
 * Handles the end of an animation by kind; only kind 9 does anything, and it casts target to
 * ActionPopup.
 */
package com.chat.base.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.chat.ui.ActionPopup;

/**
 * Ends a popup animation; kind 9 clears the finished show animation of an action popup.
 */
public final class PopupAnimatorListener extends AnimatorListenerAdapter {
    public final Object target;
    public final int kind;

    public PopupAnimatorListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Animator also calls onAnimationEnd after a cancel, so a cancelled show animation is
        // cleared too.
        if (kind == 9) {
            ((ActionPopup) target).showAnimator = null;
        }
    }
}
