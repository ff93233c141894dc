// Stand-in for BaseRecyclerViewAdapterHelper's multi-provider adapter: a BaseQuickAdapter over rows.
package com.chad.library.adapter.base;

import java.util.List;

public class c_2<T, VH> extends e<T, VH> {
    public c_2(List<T> data) {
        super(data);
    }
}
