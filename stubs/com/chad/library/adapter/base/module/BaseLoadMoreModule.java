// Stand-in for BaseRecyclerViewAdapterHelper's load-more module: the footer's state after a page load.
package com.chad.library.adapter.base.module;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public class BaseLoadMoreModule {
    public static final int COMPLETE = 1, LOADING = 2, FAIL = 3, END = 4;

    public int state = COMPLETE;
    /** Whether the end footer is hidden when there is nothing more. */
    public boolean endGone;
    private OnLoadMoreListener loadMoreListener;

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /** The list was scrolled to its end, as the library reports it: the listener loads the next page. */
    public void loadMore() {
        if (loadMoreListener != null) {
            loadMoreListener.a();
        }
    }

    /** The page loaded; more may follow. */
    public void e() {
        // Only the state changes; BaseLoadMoreModule also refreshes the footer row in its adapter.
        state = COMPLETE;
    }

    /** The page failed to load. */
    public void f() {
        state = FAIL;
    }

    /** There is nothing more to load. */
    public void g(boolean gone) {
        state = END;
        endGone = gone;
    }
}
