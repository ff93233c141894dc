package com.chat.uikit.user;

import android.content.Intent;
import android.widget.TextView;

import com.chat.base.act.WKWebViewActivity;
import com.chat.base.base.WKBaseActivity;

import b2.ViewBinding;

/**
 * Explains what deregistering the account does; the terms open as a web page.
 */
public class DeregisterDescActivity extends WKBaseActivity {
    @Override
    public ViewBinding getViewBinding() {
        TextView descTv = new TextView(this);
        return () -> descTv;
    }

    public void showWebView(String url) {
        Intent intent = new Intent(this, WKWebViewActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }
}
