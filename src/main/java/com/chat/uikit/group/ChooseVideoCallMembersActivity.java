package com.chat.uikit.group;

import com.google.android.material.navigation.l_2;

/**
 * Chooses the members to call in a group video call.
 */
public class ChooseVideoCallMembersActivity extends MemberPageActivity {
    @Override
    public void initView() {
        super.initView();
        adapter.p().setOnLoadMoreListener(new l_2(this, 14));
    }
}
