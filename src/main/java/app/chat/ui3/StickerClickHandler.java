/*
 * Handles a delete-confirm dialog for one sticker and the server's answer. Choice 1 sends a
 * deleteSticker request with the sticker's emojiId and passes a new handler for the same sticker
 * to the RequestCallback; any other choice hides the delete button. A 200 result removes the
 * sticker from the adapter's list and from sticker_tab in the local database; other codes show the
 * returned text.
 */
package app.chat.ui3;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseModel;
import com.chat.base.entity.StickerEntity;

import app.chat.ui.ClickListener;
import app.chat.ui.ResultNotifier;
import callback.ResultCallback;
import data.DataManager;
import response.RequestCallback;
import stickers.ServiceHolder;
import stickers.StickerService;

public final class StickerClickHandler implements ClickListener, ResultCallback {
    public final StickerAdapter adapter;
    public final StickerEntity sticker;
    /**
     * Captured when the handler is built and reused for both row notifications, so it must still
     * be the sticker's row when the result arrives.
     */
    public final int position;

    /**
     * The two constructors differ only in argument order.
     */
    public StickerClickHandler(StickerEntity sticker, StickerAdapter adapter, int position) {
        this.sticker = sticker;
        this.adapter = adapter;
        this.position = position;
    }

    public StickerClickHandler(StickerAdapter adapter, StickerEntity sticker, int position) {
        this.adapter = adapter;
        this.sticker = sticker;
        this.position = position;
    }

    @Override
    public void onClick(int which) {
        if (which == 1) {
            // Confirmed: delete the sticker on the server
            WKBaseModel model = ServiceHolder.INSTANCE;
            StickerClickHandler handler = new StickerClickHandler(adapter, sticker, position);
            JSONObject object = new JSONObject();
            object.put("emojiId", sticker.emojiId);
            model.request(WKBaseModel.createService(StickerService.class).deleteSticker(object), new RequestCallback(handler, 9));
        } else {
            // Cancel: hide delete button
            sticker.showDelete = false;
            adapter.listAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onResult(int code, String result) {
        if (code == 200) {
            // Remove from list and local database
            adapter.listAdapter.items.remove(sticker);
            adapter.listAdapter.notifyItemRemoved(position);
            DataManager.INSTANCE.getDbHelper().delete("sticker_tab", "emoji_id=? AND platform=?", new String[]{String.valueOf(sticker.emojiId), "0"});
        } else {
            ResultNotifier.INSTANCE.showText(result);
        }
    }
}
