// Stand-in for BaseRecyclerViewAdapterHelper's load-more listener: a() loads the next page.
package com.chad.library.adapter.base.listener;

public interface OnLoadMoreListener {
    void a();
}
