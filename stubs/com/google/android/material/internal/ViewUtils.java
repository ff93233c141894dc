// Stand-in for Material's ViewUtils: the padding-relative insets listener and the RTL check.
package com.google.android.material.internal;

import android.view.View;

import androidx.core.view.t2_2;

public final class ViewUtils {
    private ViewUtils() {
    }

    /** Gets the view's insets together with the padding the view had before any insets. */
    public interface OnApplyWindowInsetsListener {
        t2_2 onApplyWindowInsets(View view, t2_2 insets, RelativePadding initialPadding);
    }

    /** Padding by start and end rather than left and right. */
    public static class RelativePadding {
        public int start;
        public int top;
        public int end;
        public int bottom;

        public RelativePadding(int start, int top, int end, int bottom) {
            this.start = start;
            this.top = top;
            this.end = end;
            this.bottom = bottom;
        }
    }

    public static boolean isLayoutRtl(View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /** Calls the listener with a copy of the view's padding each time insets are dispatched. */
    public static void doOnApplyWindowInsets(View view, OnApplyWindowInsetsListener listener) {
        RelativePadding initial = new RelativePadding(view.getPaddingStart(), view.getPaddingTop(),
                view.getPaddingEnd(), view.getPaddingBottom());
        view.setOnApplyWindowInsetsListener((v, insets) -> listener.onApplyWindowInsets(v, new t2_2(insets),
                new RelativePadding(initial.start, initial.top, initial.end, initial.bottom)).toWindowInsets());
    }
}
