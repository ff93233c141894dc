package com.chat.uikit.group;

import android.widget.FrameLayout;

import com.chat.base.base.WKBaseActivity;

import b2.ViewBinding;

/**
 * The groups saved to the contacts.
 */
public class SavedGroupsActivity extends WKBaseActivity {
    @Override
    public ViewBinding getViewBinding() {
        FrameLayout root = new FrameLayout(this);
        return () -> root;
    }
}
