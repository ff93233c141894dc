package com.chat.uikit.search;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.e;
import com.chat.base.base.WKBaseActivity;
import com.xinbida.wukongim.entity.WKChannel;

import java.util.ArrayList;

import b2.ViewBinding;
import upload.DispatchCallback;

/**
 * Lists the chats whose messages matched a search.
 */
public class SearchMsgResultActivity extends WKBaseActivity {
    public final ArrayList<WKChannel> resultList = new ArrayList<>();
    public e<WKChannel, Object> adapter;

    @Override
    public ViewBinding getViewBinding() {
        LinearLayout root = new LinearLayout(this);
        return () -> root;
    }

    @Override
    public void initView() {
        adapter = new e<>(resultList);
        adapter.setOnItemClickListener(new DispatchCallback(this, 4));
    }
}
