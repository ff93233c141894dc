package com.chat.uikit.contacts;

import android.widget.FrameLayout;

import com.chat.base.base.WKBaseActivity;

import b2.ViewBinding;

/**
 * The new friend requests.
 */
public class NewFriendsActivity extends WKBaseActivity {
    /** The request rows (NewFriendEntity). */
    public final com.chad.library.adapter.base.e<Object, Object> adapter = new com.chad.library.adapter.base.e<>(null);

    @Override
    public ViewBinding getViewBinding() {
        FrameLayout root = new FrameLayout(this);
        return () -> root;
    }
}
