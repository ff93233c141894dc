/*
 * Builds one line for each entry of the mute_times array. A tap sends a member-action update for
 * the group and member named by the extras, with ACTION_MUTE and the tapped line's index as key,
 * and the reply goes to a ForwardingCallback of kind 17.
 */
package com.chat.uikit.group;

import android.widget.LinearLayout;

import com.chat.base.base.WKBaseActivity;
import com.chat.uikit.R;
import com.google.android.material.navigation.ForwardingCallback;

import app.group.ui.ChatDataModel;
import androidx.viewbinding.ViewBinding;

/**
 * Mutes one group member (extras "groupNo" and "uid") for a chosen time; closes when the server
 * accepts it.
 */
public class SingleMuteActivity extends WKBaseActivity {
    /** The member action that mutes; its key is the chosen time's place in mute_times. */
    public static final int ACTION_MUTE = 1;
    /**
     * Kept as a field because getViewBinding creates it and initView later adds the lines to it,
     * so initView needs getViewBinding to have run first.
     */
    private LinearLayout root;

    @Override
    public ViewBinding getViewBinding() {
        root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        return () -> root;
    }

    @Override
    public void initView() {
        String groupNo = getIntent().getStringExtra("groupNo");
        String uid = getIntent().getStringExtra("uid");
        String[] times = getResources().getStringArray(R.array.mute_times);
        for (int i = 0; i < times.length; i++) {
            // The index is copied to a final local so each lambda captures its own value; tapping
            // the third line sends key 2.
            int key = i;
            addEntry(root, times[i], v -> new ChatDataModel().updateMemberAction(groupNo, uid, ACTION_MUTE, key,
                    new ForwardingCallback(this, 17)::onResult));
        }
    }
}
