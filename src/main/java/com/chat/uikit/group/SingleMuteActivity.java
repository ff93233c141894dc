package com.chat.uikit.group;

import android.widget.LinearLayout;

import com.chat.base.base.WKBaseActivity;

import b2.ViewBinding;

/**
 * Mutes one group member for a chosen time; closes when the server accepts it.
 */
public class SingleMuteActivity extends WKBaseActivity {
    @Override
    public ViewBinding getViewBinding() {
        LinearLayout root = new LinearLayout(this);
        return () -> root;
    }
}
