package com.chat.uikit.setting;

import android.widget.TextView;

import com.chat.base.base.WKBaseActivity;

import b2.ViewBinding;

/**
 * Shows the app's error logs.
 */
public class ErrorLogsActivity extends WKBaseActivity {
    @Override
    public ViewBinding getViewBinding() {
        TextView logsTv = new TextView(this);
        return () -> logsTv;
    }
}
