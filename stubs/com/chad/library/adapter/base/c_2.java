// Stand-in for BaseRecyclerViewAdapterHelper's multi-provider adapter: each row is drawn by the provider of its item type.
package com.chad.library.adapter.base;

import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import java.util.List;

public class c_2<T, VH> extends e<T, VH> {
    private final SparseArray<BaseItemProvider> providers = new SparseArray<>();

    public c_2(List<T> data) {
        super(data);
    }

    public void addItemProvider(BaseItemProvider provider) {
        providers.put(provider.d(), provider);
    }

    /** The item type of the row at the position, which picks its provider. */
    protected int getItemType(List<T> data, int position) {
        // Always 0 unless overridden; in BaseProviderMultiAdapter this method is abstract.
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return getItemType(b, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Unlike BaseProviderMultiAdapter, which inflates the provider's layout, every row starts
        // as an empty FrameLayout.
        return new RecyclerView.ViewHolder(new FrameLayout(parent.getContext())) {
        };
    }

    /** The item's provider makes and binds its row; an item type without a provider shows nothing. */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseItemProvider provider = providers.get(getItemViewType(position));
        if (provider != null) {
            ViewGroup row = (ViewGroup) holder.itemView;
            row.addView(provider.convert(row, position, b.get(position)));
        }
    }
}
