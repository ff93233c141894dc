// Stand-in for BaseRecyclerViewAdapterHelper's item provider: one row type of a multi-provider adapter.
package com.chad.library.adapter.base.provider;

import android.view.View;
import android.view.ViewGroup;

public abstract class BaseItemProvider<T> {
    /** The item view type this provider draws. */
    public abstract int d();

    /** Makes the row for the item at the position and binds the item into it. */
    public abstract View convert(ViewGroup parent, int position, T item);
}
