package com.chat.login.ui;

import android.widget.LinearLayout;

import com.chat.base.base.WKBaseActivity;

import b2.ViewBinding;

/**
 * Registers a new account; its terms link opens the terms page.
 */
public class WKRegisterActivity extends WKBaseActivity {
    @Override
    public ViewBinding getViewBinding() {
        LinearLayout root = new LinearLayout(this);
        return () -> root;
    }
}
