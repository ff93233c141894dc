package com.chat.uikit.contacts;

import android.widget.FrameLayout;

import com.chat.base.base.WKBaseActivity;

import b2.ViewBinding;

/**
 * Picks contacts. Extras: chooseBack (hand the choice back as the result), singleChoose, and
 * unVisibleUIDs (the uid of the open one-to-one chat).
 */
public class ChooseContactsActivity extends WKBaseActivity {
    @Override
    public ViewBinding getViewBinding() {
        FrameLayout root = new FrameLayout(this);
        return () -> root;
    }
}
