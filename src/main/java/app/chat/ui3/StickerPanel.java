/*
 * invoke builds a fresh panel for each chat screen. It inflates the layout, wires three lists to
 * two sticker adapters, fills the favourites at once and registers a refresh for them. It then
 * hooks the add button to the media picker and returns it all as a ToolbarItem. The panel inside
 * that item, not the one invoke runs on, owns the view, and its openContactsPicker reloads the
 * server list only while that view sits in a parent.
 */
package app.chat.ui3;

import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chat.base.glide.ChooseMimeType;
import com.chat.uikit.R;
import com.chat.uikit.chat.ChatActivity;

import java.util.ArrayList;

import app.chat.fixedfloat.FixedFloatHelper;
import app.store.MultiUseHolder;
import app.util.ActivityCallback;
import chatmsg.StickerUploadTarget;
import endpoint.ToolbarItem;
import events.FileSelectCallback;
import media.MediaPicker;
import store.StickerStore;
import t4.AnalyticsReporter;
import uikit.UIKitState;

/**
 * The chat toolbar's sticker item. Its panel switches between three lists: the user's stickers
 * from the server (loaded when the panel opens), the favourites kept on the device (refreshed by
 * "wk_refresh_favorite_sticker") and the categories of the user's stickers. Add uploads the
 * chosen pictures as stickers.
 */
public final class StickerPanel implements FileSelectCallback {
    public final StickerAdapter stickers = new StickerAdapter();
    public final StickerAdapter favorites = new StickerAdapter();
    public View view;

    /** Builds the panel for the chat screen it gets; the item's taps go to that panel. */
    @Override
    public Object invoke(Object chat) {
        // A new panel is built instead of configuring this one, so each call gets its own adapters
        // and view.
        StickerPanel panel = new StickerPanel();
        View view = ((ChatActivity) chat).getLayoutInflater().inflate(R.layout.chat_sticker_panel, null);
        panel.view = view;
        RecyclerView stickerList = view.findViewById(R.id.stickerList);
        RecyclerView favoriteList = view.findViewById(R.id.favoriteList);
        RecyclerView categoryList = view.findViewById(R.id.categoryList);
        ((RadioGroup) view.findViewById(R.id.stickerTabs)).setOnCheckedChangeListener(new RadioSwitchListener(
                stickerList, favoriteList, categoryList, view.findViewById(R.id.stickerTab), view.findViewById(R.id.favoriteTab)));
        stickerList.setAdapter(panel.stickers.listAdapter);
        // stickerList and categoryList both take their adapters from stickers, so one load refills
        // both.
        categoryList.setAdapter(panel.stickers.categoryAdapter);
        favoriteList.setAdapter(panel.favorites.listAdapter);
        panel.favorites.show(StickerStore.INSTANCE.favorites);
        // Each call registers another listener that re-reads the store's favourites; the listener
        // ignores its argument and returns null.
        AnalyticsReporter.instance.register("wk_refresh_favorite_sticker", sticker -> {
            panel.favorites.show(StickerStore.INSTANCE.favorites);
            return null;
        });
        ActivityCallback added = new ActivityCallback() {
            @Override
            public void d(ArrayList list) {
                MultiUseHolder chooser = new MultiUseHolder(6, new StickerUploadTarget(chat), new UIKitState());
                new FixedFloatHelper(chooser, 6).onChosen(list);
            }
        };
        // The picked list reaches added.d, which hands it to FixedFloatHelper together with a
        // sticker upload target for this chat.
        view.findViewById(R.id.addSticker).setOnClickListener(
                v -> MediaPicker.chooser.d((ChatActivity) chat, 9, false, ChooseMimeType.img, false, 0L, added));
        int icon = R.drawable.ic_chat_toolbar_sticker;
        return new ToolbarItem("wk_chat_toolbar_sticker", icon, icon, view, panel);
    }

    @Override
    public void openContactsPicker(ChatActivity chatActivity) {
        // A view with no parent is not on screen, so no request is sent for a panel that is not
        // shown.
        if (view.getParent() != null) {
            stickers.load();
        }
    }
}
