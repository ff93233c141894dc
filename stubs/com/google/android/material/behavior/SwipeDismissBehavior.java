// Stand-in for Material's SwipeDismissBehavior: e is the swipe direction, b is told of a dismissed view.
package com.google.android.material.behavior;

import android.view.View;

public class SwipeDismissBehavior<V extends View> {
    /** The swipe direction: start to end (0), end to start (1), or either way (2). */
    public int e = 2;
    public OnDismissListener b;

    public interface OnDismissListener {
        void n(View view);
    }

    public boolean canSwipeDismissView(View view) {
        return true;
    }
}
