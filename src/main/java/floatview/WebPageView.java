/*
 * Builds a full-size WebView with a horizontal progress bar, and registers itself with the host in
 * the constructor, so creating this view is what switches the host to mode 2.
 */
package floatview;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import app.webview.WebViewChromeClient;
import floatweb.WebPageHost;

/**
 * A web page drawn in a floating window, with its loading bar. It becomes its host's view and
 * puts the host in mode 2, so the page's progress is drawn here.
 */
public class WebPageView extends FrameLayout {
    public final WebView webView;
    public final ProgressBar progressBar;

    public WebPageView(Context context, WebPageHost host) {
        super(context);
        webView = new WebView(context);
        webView.setWebChromeClient(new WebViewChromeClient(host, 1));
        addView(webView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // A maximum of 100 matches the 0 to 100 progress that a WebView reports.
        progressBar.setMax(100);
        // It is added second, so the bar is drawn over the page.
        addView(progressBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        host.floatView = this;
        host.mode = 2;
    }
}
