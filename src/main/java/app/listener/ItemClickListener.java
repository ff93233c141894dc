package app.listener;

import android.view.View;

import com.chad.library.adapter.base.e;

/**
 * A tap on a row of a search result list.
 */
public interface ItemClickListener {
    void onSearchItemClick(e<?, ?> adapter, View view, int position);
}
