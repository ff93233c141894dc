/*
 * Shows the scanned text from the intent's result extra in a single selectable text view, which is
 * also the screen's root.
 */
package com.chat.scan;

import android.widget.TextView;

import com.chat.base.base.WKBaseActivity;

import androidx.viewbinding.ViewBinding;

/**
 * Shows scanned text that is neither an app code nor a web address (extra "result").
 */
public class WKScanOtherResultActivity extends WKBaseActivity {
    public TextView resultTv;

    @Override
    public ViewBinding getViewBinding() {
        resultTv = new TextView(this);
        // Selectable so the user can copy the text; a missing extra gives setText null, which
        // leaves the view empty.
        resultTv.setTextIsSelectable(true);
        resultTv.setText(getIntent().getStringExtra("result"));
        return () -> resultTv;
    }
}
