package app.chat.ui3;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chat.base.entity.StickerEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's sticker list; refreshTarget redraws it after a sticker setting changed.
 */
public final class StickerAdapter {
    public final ListAdapter listAdapter = new ListAdapter();
    public final Runnable refreshTarget = listAdapter::notifyDataSetChanged;

    /** One image row per sticker, drawn from its file path. */
    public static final class ListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final List<StickerEntity> items = new ArrayList<>();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new ImageView(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            StickerEntity sticker = items.get(position);
            ((ImageView) holder.itemView).setImageURI(android.net.Uri.parse(sticker.path == null ? "" : sticker.path));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
