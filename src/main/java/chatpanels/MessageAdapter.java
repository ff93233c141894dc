/*
 * A RecyclerView adapter over the list b that shows each item's String.valueOf text in a plain
 * TextView.
 */
package chatpanels;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** The chat's message list adapter: b holds the rows. */
public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<Object> b = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ViewHolder is abstract, so an empty anonymous subclass is created.
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
        };
    }

    /**
     * A null item shows as "null".
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(String.valueOf(b.get(position)));
    }

    @Override
    public int getItemCount() {
        return b.size();
    }
}
