/*
 * Builds a FrameLayout with a full-size WebView and a horizontal progress bar laid over its top.
 * It wires the page client to the shared FloatWindowManager.pageHost and loads the "url" extra.
 * Two names are registered with AnalyticsReporter in onCreate and removed in onDestroy, so they
 * point at this screen only while it exists.
 */
package com.chat.base.floating.fixed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.activity.result.c;

import app.chat.fixedfloat.FixedFloatHelper;
import app.webview.WebViewChromeClient;
import floatwindow.FloatWindowManager;
import t4.AnalyticsReporter;
import web.WebPageHost;

/**
 * The floating page opened full size: the page in the "url" extra with its loading bar. The page
 * client reports progress and file requests to the endpoint registry, and this screen serves both
 * names while it is open; fileChooserLauncher opens a file chooser for the page, whose answer
 * comes back as this screen's activity result and is given to the host's kept callback.
 */
public class WebContainerActivity extends Activity {
    /**
     * Differs from request 101 used by WKWebViewActivity, so each screen recognizes only its own
     * chooser result.
     */
    public static final int REQUEST_FILE_CHOOSER = 102;

    /**
     * a starts the given chooser Intent for a result under REQUEST_FILE_CHOOSER, and its answer
     * arrives in onActivityResult below.
     */
    public final c<Intent> fileChooserLauncher = new c<Intent>() {
        @Override
        public void a(Intent intent) {
            startActivityForResult(intent, REQUEST_FILE_CHOOSER);
        }
    };
    /**
     * Read once when the activity object is made; onActivityResult uses this same host's
     * fileCallback.
     */
    public final WebPageHost pageHost = FloatWindowManager.pageHost;
    public WebView webView;
    public ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebViewChromeClient(pageHost, 1));
        root.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        // A scale from 0 to 100, matching the values the progress handler receives.
        progressBar.setMax(100);
        root.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        // Registered before loadUrl, so progress from the first load already reaches the bar.
        AnalyticsReporter.instance.register("update_web_progress", progress -> {
            int value = (Integer) progress;
            // Only a value of 100 or more hides the bar; e.g. 42 shows it at 42, and 100 hides it.
            progressBar.setVisibility(value > 99 ? View.GONE : View.VISIBLE);
            progressBar.setProgress(value);
            return null;
        });
        AnalyticsReporter.instance.register("find_page_upload_file", new FixedFloatHelper(this, 0));
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    /** Answers the page's file input once: the chosen file, or null when the chooser was cancelled. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_FILE_CHOOSER && pageHost.fileCallback != null) {
            // A result other than RESULT_OK, or one without data, answers null.
            Uri uri = resultCode == RESULT_OK && data != null ? data.getData() : null;
            pageHost.fileCallback.onReceiveValue(uri == null ? null : new Uri[]{uri});
            pageHost.fileCallback = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Removing both names registered in onCreate stops reports from reaching this closed
        // screen's views.
        AnalyticsReporter.instance.unregister("update_web_progress");
        AnalyticsReporter.instance.unregister("find_page_upload_file");
        super.onDestroy();
    }
}
