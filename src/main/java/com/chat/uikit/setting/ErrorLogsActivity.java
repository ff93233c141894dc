/*
 * Builds its content during getViewBinding: one close line, whose tap creates a ChainedCallback of
 * kind 0 and calls finishActivity on it.
 */
package com.chat.uikit.setting;

import android.widget.LinearLayout;

import com.chat.base.base.WKBaseActivity;
import com.chat.uikit.R;

import app.group.ui.ChainedCallback;
import androidx.viewbinding.ViewBinding;

/**
 * Shows the app's error logs; its close entry closes the screen.
 */
public class ErrorLogsActivity extends WKBaseActivity {
    @Override
    public ViewBinding getViewBinding() {
        LinearLayout root = new LinearLayout(this);
        addEntry(root, getString(R.string.close), v -> new ChainedCallback(this, 0).finishActivity());
        return () -> root;
    }
}
