// Stand-in for androidx.recyclerview's RecyclerView: a vertical list that makes and binds a row for every item of its adapter.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Every item gets its own freshly made row, with no LayoutManager and no recycling; a RecyclerView
 * lays rows out through its LayoutManager and reuses holders.
 */
public class RecyclerView extends LinearLayout {
    private Adapter adapter;
    /**
     * Null until set; a RecyclerView starts with a DefaultItemAnimator.
     */
    private k2_2 itemAnimator;
    private final java.util.ArrayList<ViewHolder> holders = new java.util.ArrayList<>();

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Shows the adapter's items; every later change of its data but a removal draws the rows again. */
    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        adapter.registerAdapterDataObserver(new AdapterDataObserver() {
            @Override
            public void onChanged() {
                bindRows();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                bindRows();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                removeRow(positionStart);
            }
        });
        bindRows();
    }

    /** Scrolls the list so that the row at the position shows at its top. */
    public void scrollToPosition(int position) {
        // A position past the last row gives a null child and a NullPointerException, while
        // RecyclerView's scrollToPosition goes through its LayoutManager.
        scrollTo(0, getChildAt(position).getTop());
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setItemAnimator(k2_2 animator) {
        itemAnimator = animator;
    }

    public k2_2 getItemAnimator() {
        return itemAnimator;
    }

    /** As a RecyclerView does, the animator fades the removed row out and moves the rows below up. */
    private void removeRow(int position) {
        ViewHolder removed = holders.remove(position);
        removeView(removed.itemView);
        if (itemAnimator != null) {
            itemAnimator.l(removed);
            for (ViewHolder row : holders.subList(position, holders.size())) {
                View view = row.itemView;
                itemAnimator.k(row, view.getLeft(), view.getTop(), view.getLeft(), view.getTop() - removed.itemView.getHeight());
            }
            itemAnimator.h();
        }
    }

    /** Makes and binds a row for each item; rows past the earlier end are animated in. */
    private void bindRows() {
        int before = getChildCount();
        removeAllViews();
        holders.clear();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            addView(holder.itemView);
            holders.add(holder);
            if (itemAnimator != null && before > 0 && i >= before) {
                itemAnimator.i(holder);
            }
        }
        if (itemAnimator != null) {
            itemAnimator.h();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        /** Whether the holder's data no longer matches its position (set by the adapter). */
        public boolean invalid;

        public boolean isInvalid() {
            return invalid;
        }
    }

    /** Makes a holder for each view type and binds the item at a position into it. */
    public abstract static class Adapter<VH extends ViewHolder> {
        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        private final java.util.ArrayList<AdapterDataObserver> observers = new java.util.ArrayList<>();

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            observers.add(observer);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            for (AdapterDataObserver observer : observers) {
                observer.onItemRangeChanged(positionStart, itemCount);
            }
        }

        public void notifyItemChanged(int position) {
            notifyItemChanged(position, null);
        }

        public void notifyItemChanged(int position, Object payload) {
            // The payload is dropped and every row is bound again; RecyclerView rebinds only the
            // changed item and hands it the payload.
            notifyItemRangeChanged(position, 1);
        }

        public final void notifyItemRemoved(int position) {
            for (AdapterDataObserver observer : observers) {
                observer.onItemRangeRemoved(position, 1);
            }
        }

        public final void notifyDataSetChanged() {
            for (AdapterDataObserver observer : observers) {
                observer.onChanged();
            }
        }
    }

    /** Told when an adapter's data changes. */
    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }

        public void onItemRangeChanged(int positionStart, int itemCount) {
        }

        public void onItemRangeRemoved(int positionStart, int itemCount) {
        }
    }
}
