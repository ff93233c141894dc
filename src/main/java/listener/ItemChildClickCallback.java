/*
 * Narrows the library's child-click listener to one method taking the adapter, the clicked child
 * view and the row position.
 */
package listener;

import android.view.View;

import com.chad.library.adapter.base.e;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

/**
 * A click on a view inside a list row.
 */
public interface ItemChildClickCallback extends OnItemChildClickListener {
    void onItemChildClick(e adapter, View view, int position);
}
