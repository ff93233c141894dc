/*
 * Lays popup items out in a vertical LinearLayout inside a FrameLayout and keeps the background's
 * animation values. The setters for backScaleY and backAlpha store the value and call invalidate,
 * so the next draw picks it up.
 */
package com.chat.base.ui.components;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.HashMap;

/**
 * The layout of an action popup: items in a column, drawn with a background whose vertical scale
 * and alpha animate when the popup shows.
 */
public class ActionBarPopupWindow$ActionBarPopupWindowLayout extends FrameLayout {
    /**
     * Items go here, not into the FrameLayout itself; getItemsCount counts only this container's
     * children.
     */
    public final LinearLayout itemsContainer;
    public final HashMap<View, Integer> childPositions = new HashMap<>();
    public boolean startFromEnd;
    public int startIndex;
    public float swipeBackScale = 1f;
    public float backScaleY = 1f;
    public int backAlpha = 255;
    /**
     * Null until setSwipeBack runs; getSwipeBack returns whatever was set.
     */
    private SwipeBack swipeBack;

    /** The layout's swipe-back pages; reset shows the first again. */
    public static class SwipeBack {
        public int page;

        public void reset() {
            page = 0;
        }
    }

    public ActionBarPopupWindow$ActionBarPopupWindowLayout(Context context) {
        super(context);
        itemsContainer = new LinearLayout(context);
        itemsContainer.setOrientation(LinearLayout.VERTICAL);
        addView(itemsContainer);
    }

    public int getItemsCount() {
        return itemsContainer.getChildCount();
    }

    public SwipeBack getSwipeBack() {
        return swipeBack;
    }

    public void setSwipeBack(SwipeBack swipeBack) {
        this.swipeBack = swipeBack;
    }

    public void setBackScaleY(float value) {
        backScaleY = value;
        invalidate();
    }

    public void setBackAlpha(int value) {
        // Also pushes the alpha into the background drawable when there is one, so a layout
        // without a background only records the value. The range is 0 to 255, as Drawable.setAlpha
        // expects.
        backAlpha = value;
        if (getBackground() != null) {
            getBackground().setAlpha(value);
        }
        invalidate();
    }
}
