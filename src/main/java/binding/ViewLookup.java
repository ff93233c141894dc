/*
 * Looks up a view by id one level under a root, for code that checks a layout's views by hand.
 */
package binding;

import android.view.View;
import android.view.ViewGroup;

/**
 * Finds a view binding's views below its root.
 */
public final class ViewLookup {
    private ViewLookup() {
    }

    /**
     * The first direct child of root with the id, or null. Only direct children are searched, as
     * a generated binding does for the views it checks.
     */
    public static View findChildById(int id, View root) {
        // A root that is not a ViewGroup has no children, so the answer is null.
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        // Children are checked in order, so the first child with the id wins.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getId() == id) {
                return child;
            }
        }
        return null;
    }
}
