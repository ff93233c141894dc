/*
 * Loading runs in a chain: load sends the sticker request with this object as its listener,
 * onSuccess stores the returned list in sticker_tab and then shows it, and show fills both
 * adapters from that same list. The inner adapters' long-press and switch handlers receive the
 * outer instance. A failed request only shows its message, and the adapters keep what they showed
 * before.
 */
package app.chat.ui3;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseModel;
import com.chat.base.entity.StickerEntity;
import com.chat.base.ui.components.SwitchView;
import com.chat.uikit.R;

import java.util.ArrayList;
import java.util.List;

import app.callback.DispatchCallback;
import app.chat.ui.ResultNotifier;
import data.DataManager;
import listener.ActionListener;
import response.RequestCallback;
import results.ResultListener;
import setting.SwitchChangeListener;
import stickers.ServiceHolder;
import stickers.StickerService;

/**
 * The user's sticker list from the server and the categories of its stickers; refreshTarget loads
 * it again after a sticker setting changed.
 */
public final class StickerAdapter implements ActionListener {
    public final ListAdapter listAdapter = new ListAdapter();
    public final CategoryAdapter categoryAdapter = new CategoryAdapter();
    /**
     * One Runnable made once, so every holder of refreshTarget gets the same object, and each run
     * starts a fresh request.
     */
    public final Runnable refreshTarget = this::load;

    /** Asks the server for the user's stickers. */
    public void load() {
        ServiceHolder.INSTANCE.request(WKBaseModel.createService(StickerService.class).getStickers(), this);
    }

    @Override
    public void onSuccess(Object result) {
        // The cast to List is checked, but the element type is not; a wrong element fails only
        // when it is read as a sticker.
        List<StickerEntity> stickers = (List<StickerEntity>) result;
        // Storing comes before showing, so sticker_tab already matches the list when the adapters
        // refresh.
        keep(stickers);
        show(stickers);
    }

    /** Keeps the loaded stickers in the local sticker_tab, in place of those kept before. */
    private static void keep(List<StickerEntity> stickers) {
        SQLiteDatabase db = DataManager.INSTANCE.getDbHelper();
        // Every platform-0 row is deleted first, so an empty result leaves none; rows of other
        // platforms are untouched.
        db.delete("sticker_tab", "platform=?", new String[]{"0"});
        for (StickerEntity sticker : stickers) {
            ContentValues row = new ContentValues();
            row.put("emoji_id", sticker.emojiId);
            row.put("platform", "0");
            row.put("category", sticker.category);
            db.insert("sticker_tab", null, row);
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        // The code is ignored, and the adapters keep their current contents.
        ResultNotifier.INSTANCE.showText(msg);
    }

    /** Shows the stickers and their categories. */
    public void show(List<StickerEntity> stickers) {
        // The list is replaced, not merged; items then holds the stickers in the order given.
        listAdapter.items.clear();
        listAdapter.items.addAll(stickers);
        listAdapter.notifyDataSetChanged();
        categoryAdapter.categories.clear();
        // Categories are rebuilt in first-seen order, skipping nulls and repeats; for example, a,
        // null, b, a yields a and b.
        for (StickerEntity sticker : stickers) {
            if (sticker.category != null && !categoryAdapter.categories.contains(sticker.category)) {
                categoryAdapter.categories.add(sticker.category);
            }
        }
        categoryAdapter.notifyDataSetChanged();
    }

    /** One image row per sticker, drawn from its file path; a long press asks to delete it. */
    public final class ListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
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
            holder.itemView.setOnLongClickListener(v -> {
                sticker.showDelete = true;
                // The handler gets the position of this binding; cancel goes to onFirstClick and
                // delete goes to onSecondClick.
                ResultListener answer = new DispatchCallback(new StickerClickHandler(sticker, StickerAdapter.this, position), 0);
                new AlertDialog.Builder(v.getContext()).setMessage(R.string.delete_sticker_ask)
                        .setNegativeButton(R.string.cancel, (dialog, which) -> answer.onFirstClick())
                        .setPositiveButton(R.string.delete, (dialog, which) -> answer.onSecondClick())
                        .show();
                // Returning true consumes the long press, so no click is delivered after it.
                return true;
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /** One switch row per category; the user's flip asks the server to switch the category. */
    public final class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final List<String> categories = new ArrayList<>();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new SwitchView(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            SwitchView switchView = (SwitchView) holder.itemView;
            String category = categories.get(position);
            switchView.setText(category);
            // Every row is drawn switched on. This runs while a recycled row's previous listener
            // may still be attached, and the fromUser check below keeps such changes from reaching
            // the server.
            switchView.setChecked(true);
            switchView.setOnCheckedChangeListener((SwitchChangeListener) (view, checked) -> {
                if (view.fromUser) {
                    // The body names the category and its new state; for example, a user who
                    // switches off "animals" sends category "animals" with enabled false.
                    JSONObject body = new JSONObject();
                    body.put("category", category);
                    body.put("enabled", checked);
                    ServiceHolder.INSTANCE.request(WKBaseModel.createService(StickerService.class).setCategory(body),
                            new RequestCallback(new SwitchResultHandler(view, checked, StickerAdapter.this, 0), 0));
                }
            });
        }

        @Override
        public int getItemCount() {
            return categories.size();
        }
    }
}
