/*
 * Shows a single terms line whose tap goes to a ChainedCallback of kind 0. showWebView opens any
 * given URL in WKWebViewActivity by passing it as the "url" extra.
 */
package com.chat.uikit.user;

import android.content.Intent;
import android.widget.LinearLayout;

import com.chat.base.act.WKWebViewActivity;
import com.chat.base.base.WKBaseActivity;
import com.chat.uikit.R;

import app.group.ui.ChainedCallback;
import androidx.viewbinding.ViewBinding;

/**
 * Explains what deregistering the account does; the terms line opens the terms as a web page.
 */
public class DeregisterDescActivity extends WKBaseActivity {
    @Override
    public ViewBinding getViewBinding() {
        LinearLayout root = new LinearLayout(this);
        addEntry(root, getString(R.string.agreement_title), new ChainedCallback(this, 0)::onClick);
        return () -> root;
    }

    public void showWebView(String url) {
        Intent intent = new Intent(this, WKWebViewActivity.class);
        // The URL is passed on exactly as given, with no check for null or empty.
        intent.putExtra("url", url);
        startActivity(intent);
    }
}
