/*
 * Reuses MemberPageActivity's member list and, once its setup has run, sends the adapter's
 * load-more event to a ForwardingCallback of kind 18.
 */
package com.chat.uikit.group;

import com.google.android.material.navigation.ForwardingCallback;

/**
 * Chooses the member that becomes the group's owner.
 */
public class TransferOwnerActivity extends MemberPageActivity {
    @Override
    public void initView() {
        super.initView();
        adapter.p().setOnLoadMoreListener(new ForwardingCallback(this, 18));
    }
}
