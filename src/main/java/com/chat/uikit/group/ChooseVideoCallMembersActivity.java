/*
 * A member-page screen that, after the base setup, sets a ForwardingCallback tagged 14 as the
 * list's load-more listener.
 */
package com.chat.uikit.group;

import com.google.android.material.navigation.ForwardingCallback;

/**
 * Chooses the members to call in a group video call.
 */
public class ChooseVideoCallMembersActivity extends MemberPageActivity {
    @Override
    public void initView() {
        super.initView();
        adapter.p().setOnLoadMoreListener(new ForwardingCallback(this, 14));
    }
}
