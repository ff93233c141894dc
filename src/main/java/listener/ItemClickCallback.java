package listener;

import android.view.View;

import com.chad.library.adapter.base.e;

/**
 * A click on a list row.
 */
public interface ItemClickCallback {
    void onItemClick(e adapter, View view, int position);
}
