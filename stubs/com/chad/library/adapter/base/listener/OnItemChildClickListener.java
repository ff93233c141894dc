// Stand-in for BaseRecyclerViewAdapterHelper's listener for clicks on views inside a row.
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.e;

public interface OnItemChildClickListener {
    void onItemChildClick(e adapter, View view, int position);
}
