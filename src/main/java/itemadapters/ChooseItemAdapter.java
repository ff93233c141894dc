/*
 * Shows each entry of items as a plain TextView row, using String.valueOf for the text, so a null
 * entry shows as the word null.
 */
package itemadapters;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** The choose-chat list's adapter: items are its ChooseItem rows. */
public class ChooseItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Changing this list doesn't refresh the view; callers must tell the adapter through a notify
     * call afterwards.
     */
    public final List<Object> items = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass around a new
        // TextView.
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(String.valueOf(items.get(position)));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
