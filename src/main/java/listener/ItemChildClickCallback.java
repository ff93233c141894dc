package listener;

import android.view.View;

import com.chad.library.adapter.base.e;

/**
 * A click on a view inside a list row.
 */
public interface ItemChildClickCallback {
    void onItemChildClick(e adapter, View view, int position);
}
