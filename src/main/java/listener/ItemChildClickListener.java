/*
 * Standalone child-click contract taking the generic library adapter, the clicked view and the row
 * position.
 */
package listener;

import android.view.View;

/** A child view of a list row was clicked. */
public interface ItemChildClickListener {
    void onItemChildClick(com.chad.library.adapter.base.e<?, ?> adapter, View view, int position);
}
