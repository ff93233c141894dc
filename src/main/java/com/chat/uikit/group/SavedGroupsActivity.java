/*
 * Puts one line for each channel that the IM library's channel manager returns for type 2 into a
 * vertical root that is built in code. Each line is made by ChatActivity.addChannelEntry, so that
 * method decides how a line looks and what a tap on it does.
 */
package com.chat.uikit.group;

import android.widget.LinearLayout;

import com.chat.base.base.WKBaseActivity;
import com.chat.uikit.chat.ChatActivity;
import com.xinbida.wukongim.WKIM;
import com.xinbida.wukongim.entity.WKChannel;

import androidx.viewbinding.ViewBinding;

/**
 * The groups saved to the contacts: a line per group channel the IM library holds, which opens the group chat.
 */
public class SavedGroupsActivity extends WKBaseActivity {
    @Override
    public ViewBinding getViewBinding() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        return () -> root;
    }

    @Override
    public void initView() {
        // The lines follow the order the channel manager returns them in, and an empty result
        // leaves the root blank.
        for (WKChannel group : WKIM.getInstance().getChannelManager().getChannels((byte) 2)) {
            ChatActivity.addChannelEntry(this, (LinearLayout) wkVBinding.getRoot(), group);
        }
    }
}
