package com.chat.uikit.group;

import android.widget.LinearLayout;

import com.chat.base.base.WKBaseActivity;
import com.chat.uikit.group.service.entity.GroupMember;

import java.util.List;

import b2.ViewBinding;

/**
 * A group's whole member list, loaded page by page.
 */
public class WKAllMembersActivity extends WKBaseActivity {
    @Override
    public ViewBinding getViewBinding() {
        LinearLayout root = new LinearLayout(this);
        return () -> root;
    }

    /**
     * A page of members: appended to the shown items. A null page (a failed request) changes
     * nothing; so does a screen that is gone.
     */
    public static void onMembersResult(WKAllMembersActivity activity, List<GroupMember> items, List<GroupMember> page) {
        if (activity == null || items == null || page == null) {
            return;
        }
        items.addAll(page);
    }
}
