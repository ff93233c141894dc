package com.chat.uikit.search;

import android.text.TextUtils;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.e;
import com.chat.base.base.WKBaseActivity;

import java.util.ArrayList;

import b2.ViewBinding;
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
        LinearLayout root = new LinearLayout(this);
        return () -> root;
    }

    @Override
    public void initView() {
        adapter = new e<>(userList);
        adapter.setOnItemChildClickListener(new DispatchCallback(this, 0));
        String phone = getIntent().getStringExtra("phone");
        if (!TextUtils.isEmpty(phone)) {
            new ChannelPresenter(this).searchUser(phone);
        }
    }

    @Override
    public void showSearchResult(SearchUserEntity entity) {
        userList.clear();
        userList.add(entity);
        adapter.notifyItemChanged(0);
    }
}
