/*
 * Reads the stored friend requests straight from the apply_tab table into its adapter and shows
 * one line per request. Each line gets a popup menu with one Delete item, which carries a
 * ClickCallback built over a FriendRequestHandler and that line's request. The menu opens on a
 * long press at the line's position on screen.
 */
package com.chat.uikit.contacts;

import android.database.Cursor;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chat.base.base.WKBaseActivity;
import com.chat.base.entity.NewFriendEntity;
import com.chat.base.entity.PopupMenuItem;
import com.chat.uikit.R;

import java.util.ArrayList;
import java.util.List;

import app.chat.ui.PopupMenuHelper;
import app.ui.callbacks.ClickCallback;
import androidx.viewbinding.ViewBinding;
import database.DataManager;
import friends.FriendRequestHandler;
import friends.FriendRequestItem;

/**
 * The new friend requests.
 */
public class NewFriendsActivity extends WKBaseActivity {
    /** The request rows. */
    public final com.chad.library.adapter.base.e<NewFriendEntity, Object> adapter = new com.chad.library.adapter.base.e<>(null);
    /** A line's long-press menu. */
    public final PopupMenuHelper menu = new PopupMenuHelper();

    @Override
    public ViewBinding getViewBinding() {
        LinearLayout root = new LinearLayout(this);
        return () -> root;
    }

    /** Lists the requests kept in apply_tab, the name and the remark on a line each; a long press offers Delete. */
    @Override
    public void initView() {
        // Rows come back ordered by id, ascending; try-with-resources closes the cursor even if
        // reading fails.
        try (Cursor cursor = DataManager.instance.getDb().query("apply_tab", new String[]{"apply_uid", "apply_name", "remark"}, null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                NewFriendEntity request = new NewFriendEntity();
                // The indexes 0 to 2 follow the column array above, so the two must change
                // together.
                request.apply_uid = cursor.getString(0);
                request.apply_name = cursor.getString(1);
                request.remark = cursor.getString(2);
                adapter.b.add(request);
            }
        }
        showLines((ViewGroup) wkVBinding.getRoot(), adapter, request -> request.apply_name + "  " + request.remark, (line, position) -> {
            // Built for each line, so the menu item holds the request at that line's position.
            ArrayList<PopupMenuItem> items = new ArrayList<>(List.of(new PopupMenuItem(getString(R.string.delete), 0,
                    new ClickCallback(0, new FriendRequestItem(new FriendRequestHandler(this)), adapter.b.get(position)))));
            line.getChildAt(0).setOnLongClickListener(v -> {
                int[] at = new int[2];
                v.getLocationOnScreen(at);
                // The view's top-left corner on screen, x then y, places the popup.
                menu.showPopup(v, new float[]{at[0], at[1]}, items, null);
                // Returning true consumes the long press, so no click follows it.
                return true;
            });
        });
    }
}
