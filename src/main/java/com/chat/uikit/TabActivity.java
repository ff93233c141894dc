package com.chat.uikit;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.chat.base.base.WKBaseActivity;

import b2.ViewBinding;

/**
 * The main screen after login, holding the chat, contacts and me tabs.
 */
public class TabActivity extends WKBaseActivity {
    /** How far the tab screen's start has got; 0 before it was created. */
    public static int initState;
    @Override
    public ViewBinding getViewBinding() {
        FrameLayout root = new FrameLayout(this);
        return () -> root;
    }

    @Override
    public void setTitle(TextView titleTV) {
        titleTV.setText(getApplicationInfo().loadLabel(getPackageManager()));
    }
}
