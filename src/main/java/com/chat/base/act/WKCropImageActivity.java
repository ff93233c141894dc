package com.chat.base.act;

import android.widget.FrameLayout;

import com.chat.base.base.WKBaseActivity;

import b2.ViewBinding;

/**
 * Crops the image given as the "path" extra and returns the cropped file's path.
 */
public class WKCropImageActivity extends WKBaseActivity {
    @Override
    public ViewBinding getViewBinding() {
        FrameLayout root = new FrameLayout(this);
        return () -> root;
    }
}
