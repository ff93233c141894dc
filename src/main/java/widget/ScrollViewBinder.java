/*
 * A callback that receives a NestedScrollView to attach to.
 */
package widget;

import androidx.core.widget.NestedScrollView;

/**
 * Given the scroll view a panel follows.
 */
public interface ScrollViewBinder {
    void attachScrollView(NestedScrollView scrollView);
}
