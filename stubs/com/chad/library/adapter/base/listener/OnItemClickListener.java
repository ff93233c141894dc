// Stand-in for BaseRecyclerViewAdapterHelper's row click listener.
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.e;

public interface OnItemClickListener {
    void onItemClick(e adapter, View view, int position);
}
