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
    public final ActionMenuView a;

    /**
     * 第二个目标视图的引用。可以为 null。
     */
    public final ActionMenuView b;

    /**
     * 用于接收映射后透明度值的数组。
     * 数组格式：[a 的透明度, b 的透明度]。
     */
    public final float[] c;

    /**
     * 构造函数，目标视图可以为 null。
     *
     * @param firstView 第一个视图对象
     * @param secondView 第二个视图对象
     */
    public g_2(ActionMenuView firstView, ActionMenuView secondView) {
        this.a = firstView;
        this.b = secondView;
        // Allocated once and reused on every frame; slot 0 feeds a, slot 1 feeds b.
        this.c = new float[2];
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
        float[] currentAlphas = this.c;

        // 执行透明度映射，计算出此帧两个视图应有的透明度
        com.bumptech.glide.c_2.d(currentAlphas, animatedValue);

        // 将计算好的第一个透明度应用到 a 上
        if (this.a != null) {
            // Each view is checked on its own, so either may be null.
            this.a.setAlpha(currentAlphas[0]);
        }

        // 将计算好的第二个透明度应用到 b 上
        if (this.b != null) {
            this.b.setAlpha(currentAlphas[1]);
        }
    }
}
