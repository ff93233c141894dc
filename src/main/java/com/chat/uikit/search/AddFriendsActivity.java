/*
 * The search field's action passes the trimmed text to ChannelPresenter.searchUser, which answers
 * through showSearchResult. showSearchResult replaces userList's only entry and refreshes row 0.
 * Row taps go to a ChainedCallback of kind 0, and child taps on the avatar or Apply go to a
 * DispatchCallback of kind 3.
 */
package com.chat.uikit.search;

import com.chad.library.adapter.base.e;
import com.chat.base.base.WKBaseActivity;
import com.chat.uikit.R;

import java.util.ArrayList;

import app.friends.binding.AddFriendsBinding;
import app.group.ui.ChainedCallback;

import androidx.viewbinding.ViewBinding;
import contact.SearchUserView;
import presenter.ChannelPresenter;
import upload.DispatchCallback;

/**
 * Finds users to add as friends; each row offers apply and the user's detail.
 */
public class AddFriendsActivity extends WKBaseActivity implements SearchUserView {
    public final ArrayList<SearchUserEntity> userList = new ArrayList<>();
    public e<SearchUserEntity, Object> adapter;

    private AddFriendsBinding binding;

    @Override
    public ViewBinding getViewBinding() {
        // The binding is created once and reused, so every call returns the same views that
        // initView wires up.
        if (binding == null) {
            binding = new AddFriendsBinding(this);
        }
        return binding;
    }

    @Override
    public void initView() {
        // The adapter is created here, so showSearchResult can only run after initView.
        adapter = new e<>(userList);
        adapter.setOnItemClickListener(new ChainedCallback(this, 0));
        adapter.setOnItemChildClickListener(new DispatchCallback(this, 3));
        SearchUserActivity.showUserRow(binding.root, adapter, R.id.avatarView);
        // The search field's action (search or done) looks the typed number up.
        ChannelPresenter presenter = new ChannelPresenter(this);
        binding.searchEt.setOnEditorActionListener((v, actionId, event) -> {
            presenter.searchUser(v.getText().toString().trim());
            // Returning true takes every editor action, whatever its actionId, so the keyboard's
            // own handling of that action does not also run.
            return true;
        });
    }

    @Override
    public void showSearchResult(SearchUserEntity entity) {
        // Clearing first keeps the list at exactly one user, which is why refreshing row 0 is
        // enough.
        userList.clear();
        userList.add(entity);
        adapter.notifyItemChanged(0);
    }
}
