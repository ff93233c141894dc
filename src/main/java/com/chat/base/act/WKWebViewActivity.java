/*
 * Inflates the web view layout as its binding, turns on JavaScript, hands page events to a
 * WebViewChromeClient built with this screen, and loads the "url" extra. The static getters give
 * that client the same binding object under three names. onActivityResult turns the chooser's
 * result for request 101 into the answer the page's file input waits for.
 */
package com.chat.base.act;

import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;

import com.chat.base.base.WKBaseActivity;

import app.webview.WebViewChromeClient;
import androidx.viewbinding.ViewBinding;
import databinding.WebViewActivityBinding;

/**
 * Shows the web page in the "url" extra, with its loading bar and its title in the title line.
 */
public class WKWebViewActivity extends WKBaseActivity {
    /** The page's file input waiting for the chooser's answer (request 101). */
    public ValueCallback filePathCallback;

    @Override
    public ViewBinding getViewBinding() {
        return WebViewActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // The base onCreate sets wkVBinding from getViewBinding before initView runs, so this cast
        // holds.
        WebViewActivityBinding binding = (WebViewActivityBinding) wkVBinding;
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebChromeClient(new WebViewChromeClient(this, 0));
        binding.webView.loadUrl(getIntent().getStringExtra("url"));
    }

    /** The screen's binding, read by the page client to hide, show or update the loading bar. */
    public static Object getBindingToHide(WKWebViewActivity activity) {
        return activity.wkVBinding;
    }

    public static Object getBindingToShow(WKWebViewActivity activity) {
        return activity.wkVBinding;
    }

    public static Object getBindingToUpdate(WKWebViewActivity activity) {
        return activity.wkVBinding;
    }

    /** Answers the page's file input once: the chosen file, or null when the chooser was cancelled. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && filePathCallback != null) {
            // getData is read only for RESULT_OK with an Intent; any other result leaves uri null.
            Uri uri = resultCode == RESULT_OK && data != null ? data.getData() : null;
            // A chosen file is wrapped as a one-element array, the form the file input's callback
            // takes.
            filePathCallback.onReceiveValue(uri == null ? null : new Uri[]{uri});
            filePathCallback = null;
        }
    }
}
