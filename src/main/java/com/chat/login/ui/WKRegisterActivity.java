/*
 * Builds a layout holding just the terms label; its click handler is a ForwardingCallback of kind
 * 0 holding this activity, which decides what happens. Nothing here collects registration data.
 */
package com.chat.login.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chat.base.base.WKBaseActivity;
import com.chat.login.R;
import com.google.android.material.navigation.ForwardingCallback;

import androidx.viewbinding.ViewBinding;

/**
 * Registers a new account; its terms link opens the terms page.
 */
public class WKRegisterActivity extends WKBaseActivity {
    @Override
    public ViewBinding getViewBinding() {
        LinearLayout root = new LinearLayout(this);
        TextView termsTv = new TextView(this);
        termsTv.setText(R.string.agreement_title);
        termsTv.setOnClickListener(new ForwardingCallback(this, 0));
        root.addView(termsTv);
        return () -> root;
    }
}
