/*
 * Search screens implement only onSearchItemClick; the default onItemClick forwards every raw row
 * click to it with the same adapter, view and position.
 */
package app.listener;

import android.view.View;

import com.chad.library.adapter.base.e;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * A tap on a row of a search result list.
 */
public interface ItemClickListener extends OnItemClickListener {
    void onSearchItemClick(e<?, ?> adapter, View view, int position);

    /** The list's row click is the search row click. */
    @Override
    default void onItemClick(e adapter, View view, int position) {
        onSearchItemClick(adapter, view, position);
    }
}
