// Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter: b is the data; changes reach the observers and the list it is set on.
package com.chad.library.adapter.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class e<T, VH> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface DataObserver {
        void onItemRangeChanged(int positionStart, int itemCount, Object payload);
    }

    public List<T> b;
    public View headerLayout;
    private final List<DataObserver> observers = new CopyOnWriteArrayList<>();

    public e(List<T> data) {
        this.b = data == null ? new ArrayList<>() : data;
    }

    /** Whether the list has a header row, which shifts every item's adapter position by one. */
    public boolean t() {
        return headerLayout != null;
    }

    public void registerAdapterDataObserver(DataObserver observer) {
        observers.add(observer);
    }

    @Override
    public int getItemCount() {
        // Counts only the data; BaseQuickAdapter also counts header, footer, empty-view and
        // load-more rows.
        return b.size();
    }

    /** The plain adapter has no row layout of its own; the multi-provider adapter's providers make the rows. */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        throw new UnsupportedOperationException("no row layout");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public void notifyItemChanged(int position, Object payload) {
        super.notifyItemChanged(position, payload);
        for (DataObserver observer : observers) {
            observer.onItemRangeChanged(position, 1, payload);
        }
    }

    /** Removes the row at the position. */
    public void x(int position) {
        // BaseQuickAdapter ignores a position past the data and notifies at the position plus the
        // header count; here neither happens.
        b.remove(position);
        notifyItemRemoved(position);
    }

    /** Shows a new list in place of the data. */
    public void A(List<T> list) {
        b = list == null ? new ArrayList<>() : new ArrayList<>(list);
        notifyDataSetChanged();
    }

    private BaseLoadMoreModule loadMoreModule;

    /** The adapter's load-more module, made on first use. */
    public BaseLoadMoreModule p() {
        if (loadMoreModule == null) {
            loadMoreModule = new BaseLoadMoreModule();
        }
        return loadMoreModule;
    }

    /** Adds rows at the end. */
    public void f(List<T> rows) {
        b.addAll(rows);
        // BaseQuickAdapter notifies only the inserted range, shifted by the header; this stub
        // redraws the whole list.
        notifyDataSetChanged();
    }

    private OnItemClickListener itemClickListener;
    private OnItemChildClickListener itemChildClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        itemChildClickListener = listener;
    }

    /** What a row does when tapped: the item listener gets the row's data position. */
    public void setOnItemClick(View view, int position) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(this, view, position);
        }
    }

    /** What a view inside a row does when tapped. */
    public void setOnItemChildClick(View view, int position) {
        if (itemChildClickListener != null) {
            itemChildClickListener.onItemChildClick(this, view, position);
        }
    }
}
