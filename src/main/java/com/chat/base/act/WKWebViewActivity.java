package com.chat.base.act;

import android.webkit.WebView;

import com.chat.base.base.WKBaseActivity;

import b2.ViewBinding;

/**
 * Shows the web page in the "url" extra.
 */
public class WKWebViewActivity extends WKBaseActivity {
    @Override
    public ViewBinding getViewBinding() {
        WebView webView = new WebView(this);
        return () -> webView;
    }

    @Override
    public void initView() {
        ((WebView) wkVBinding.getRoot()).loadUrl(getIntent().getStringExtra("url"));
    }
}
