package com.chat.scan;

import android.widget.FrameLayout;

import com.chat.base.base.WKBaseActivity;

import b2.ViewBinding;

/**
 * The QR code scanner screen.
 */
public class WKScanActivity extends WKBaseActivity {
    @Override
    public ViewBinding getViewBinding() {
        FrameLayout root = new FrameLayout(this);
        return () -> root;
    }
}
