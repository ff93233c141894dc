/*
 * Its whole content is an empty FrameLayout; no settings are read or saved here.
 */
package com.chat.uikit.setting;

import android.widget.FrameLayout;

import com.chat.base.base.WKBaseActivity;

import androidx.viewbinding.ViewBinding;

/**
 * The new message notice settings.
 */
public class MsgNoticesActivity extends WKBaseActivity {
    @Override
    public ViewBinding getViewBinding() {
        FrameLayout root = new FrameLayout(this);
        return () -> root;
    }
}
