/*
 * Searches one user and shows the result through showUserRow, which AddFriendsActivity uses as
 * well. A "phone" extra starts the search right away. ChannelPresenter answers through
 * showSearchResult, which keeps only the newest result and refreshes row 0. Taps on the avatar or
 * Apply reach a DispatchCallback of kind 0 with their row position.
 */
package com.chat.uikit.search;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.e;
import com.chat.base.base.WKBaseActivity;
import com.chat.base.ui.components.AvatarView;
import com.chat.uikit.R;

import java.util.ArrayList;

import androidx.viewbinding.ViewBinding;
import contact.SearchUserView;
import presenter.ChannelPresenter;
import upload.DispatchCallback;

/**
 * Searches a user by number or phone and shows the result row.
 */
public class SearchUserActivity extends WKBaseActivity implements SearchUserView {
    public final ArrayList<SearchUserEntity> userList = new ArrayList<>();
    public e<SearchUserEntity, Object> adapter;

    @Override
    public ViewBinding getViewBinding() {
        // No orientation is set, so the LinearLayout uses its default horizontal orientation.
        LinearLayout root = new LinearLayout(this);
        return () -> root;
    }

    @Override
    public void initView() {
        adapter = new e<>(userList);
        adapter.setOnItemChildClickListener(new DispatchCallback(this, 0));
        showUserRow((ViewGroup) wkVBinding.getRoot(), adapter, R.id.avatarIv);
        String phone = getIntent().getStringExtra("phone");
        // Without a phone extra nothing is searched, and the list stays empty until something
        // calls showSearchResult.
        if (!TextUtils.isEmpty(phone)) {
            new ChannelPresenter(this).searchUser(phone);
        }
    }

    /**
     * Draws the found user's row: an avatar (avatarId), the name and, while apply is offered, Apply.
     * A tap on the avatar or on Apply is the adapter's child click.
     */
    public static void showUserRow(ViewGroup layout, e<SearchUserEntity, Object> adapter, int avatarId) {
        // showLines gets two functions: one takes a line's label from data.name, the other adds
        // the avatar and button to each line with that line's position.
        showLines(layout, adapter, user -> user.data.name, (line, position) -> {
            AvatarView avatar = new AvatarView(layout.getContext());
            // Each caller passes its own avatar id (avatarIv here, avatarView in
            // AddFriendsActivity), so its child-click handler can tell the avatar apart from
            // applyBtn.
            avatar.setId(avatarId);
            // Inserting at index 0 puts the avatar before the line's existing children, while
            // Apply is appended after them.
            line.addView(avatar, 0);
            avatar.setSize(40);
            avatar.setOnClickListener(v -> adapter.setOnItemChildClick(v, position));
            // Whether Apply is offered is read from the entry at this position when the row is
            // drawn, so a row drawn with showApply false has no button.
            if (adapter.b.get(position).showApply) {
                Button apply = new Button(layout.getContext());
                apply.setId(R.id.applyBtn);
                apply.setText(R.string.apply);
                apply.setOnClickListener(v -> adapter.setOnItemChildClick(v, position));
                line.addView(apply);
            }
        });
    }

    @Override
    public void showSearchResult(SearchUserEntity entity) {
        // Clearing first keeps a single result, so refreshing row 0 shows it.
        userList.clear();
        userList.add(entity);
        adapter.notifyItemChanged(0);
    }
}
