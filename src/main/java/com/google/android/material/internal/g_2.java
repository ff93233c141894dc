package com.google.android.material.internal;

import android.animation.ValueAnimator;

import androidx.appcompat.widget.ActionMenuView;

/**
 * 动画更新监听器，用于同时为两个视图设置透明度（Alpha）值。
 */
public final class g_2 implements ValueAnimator.AnimatorUpdateListener {

    /**
     * 第一个目标视图的引用。可以为 null。
     */
    public final ActionMenuView firstView;

    /**
     * 第二个目标视图的引用。可以为 null。
     */
    public final ActionMenuView secondView;

    /**
     * 用于接收映射后透明度值的数组。
     * 数组格式：[firstView 的透明度, secondView 的透明度]。
     */
    public final float[] alphas;

    /**
     * 构造函数，目标视图可以为 null。
     *
     * @param firstView 第一个视图对象
     * @param secondView 第二个视图对象
     */
    public g_2(ActionMenuView firstView, ActionMenuView secondView) {
        this.firstView = firstView;
        this.secondView = secondView;
        // Allocated once and reused on every frame; slot 0 feeds firstView, slot 1 feeds secondView.
        this.alphas = new float[2];
    }

    /**
     * 每一帧动画刷新时被调用，负责计算并更新上述两个视图的透明度（Alpha）。
     *
     * @param animation 此时正在执行动画的 ValueAnimator。
     */
    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // 获取当前的动画值
        float animatedValue = (float) animation.getAnimatedValue();

        // The animator must produce Float values; any other value type makes the cast above throw
        // ClassCastException.
        float[] currentAlphas = this.alphas;

        // 执行透明度映射，计算出此帧两个视图应有的透明度
        com.bumptech.glide.c_2.d(currentAlphas, animatedValue);

        // 将计算好的第一个透明度应用到 firstView 上
        if (this.firstView != null) {
            // Each view is checked on its own, so either may be null.
            this.firstView.setAlpha(currentAlphas[0]);
        }

        // 将计算好的第二个透明度应用到 secondView 上
        if (this.secondView != null) {
            this.secondView.setAlpha(currentAlphas[1]);
        }
    }
}
