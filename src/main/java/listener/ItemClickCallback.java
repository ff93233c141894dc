/*
 * Extends the library's row-click listener and re-declares onItemClick with the raw adapter type
 * e.
 */
package listener;

import android.view.View;

import com.chad.library.adapter.base.e;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * A click on a list row.
 */
public interface ItemClickCallback extends OnItemClickListener {
    void onItemClick(e adapter, View view, int position);
}
