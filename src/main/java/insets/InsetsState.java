/*
 * Holds left, top and right insets for one view; applyInsets copies them into the view's padding
 * and keeps its current bottom padding.
 */
package insets;

import android.view.View;

/**
 * The system bar insets a view keeps clear of: applyInsets pads the view by them.
 */
public class InsetsState {
    public final View view;
    public int insetLeft;
    public int insetTop;
    public int insetRight;

    public InsetsState(View view) {
        this.view = view;
    }

    /**
     * Insets not yet set are 0, so calling this before they are filled in clears that side's
     * padding.
     */
    public void applyInsets() {
        view.setPadding(insetLeft, insetTop, insetRight, view.getPaddingBottom());
    }
}
