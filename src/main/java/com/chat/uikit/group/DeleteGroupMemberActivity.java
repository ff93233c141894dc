package com.chat.uikit.group;

import com.google.android.material.navigation.l_2;

/**
 * Chooses group members to remove.
 */
public class DeleteGroupMemberActivity extends MemberPageActivity {
    @Override
    public void initView() {
        super.initView();
        adapter.p().setOnLoadMoreListener(new l_2(this, 15));
    }
}
