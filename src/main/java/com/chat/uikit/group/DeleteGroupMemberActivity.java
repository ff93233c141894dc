/*
 * A member-page screen whose load-more listener, set after the base setup, is a ForwardingCallback
 * tagged 15.
 */
package com.chat.uikit.group;

import com.google.android.material.navigation.ForwardingCallback;

/**
 * Chooses group members to remove.
 */
public class DeleteGroupMemberActivity extends MemberPageActivity {
    @Override
    public void initView() {
        super.initView();
        adapter.p().setOnLoadMoreListener(new ForwardingCallback(this, 15));
    }
}
