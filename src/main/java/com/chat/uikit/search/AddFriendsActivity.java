package com.chat.uikit.search;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.e;
import com.chat.base.base.WKBaseActivity;

import java.util.ArrayList;

import b2.ViewBinding;

/**
 * Finds users to add as friends; each row offers apply and the user's detail.
 */
public class AddFriendsActivity extends WKBaseActivity {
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
    }
}
