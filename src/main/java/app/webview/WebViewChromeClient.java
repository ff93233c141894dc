/*
 * Forwards WebView page events to one of two kinds of host, chosen by mode: a WKWebViewActivity
 * for mode 0, otherwise a WebPageHost. For the activity, load progress drives its progress bar,
 * page titles fill its title view and file requests launch a system content chooser. For a
 * WebPageHost whose own mode is 2, progress is drawn into its WebPageView and file requests are
 * answered empty at once. Other host modes pass both progress and upload requests to
 * AnalyticsReporter.
 */
package app.webview;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.chat.base.R;
import com.chat.base.act.WKWebViewActivity;

import databinding.WebViewActivityBinding;

import floatview.WebPageView;

import floatweb.WebPageHost;

import reporting.AnalyticsReporter;

import tasks.UpdateRunnable;

public final class WebViewChromeClient extends WebChromeClient {
    // 0: host is a WKWebViewActivity, otherwise a WebPageHost
    public final int mode;
    /**
     * Cast on each callback according to mode, so a host of the wrong type throws
     * ClassCastException.
     */
    public final Object host;

    public WebViewChromeClient(Object host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        switch (this.mode) {
            case 0:
                super.onProgressChanged(view, newProgress);
                WKWebViewActivity activity = (WKWebViewActivity) this.host;
                // Above 99, that is at 100, the bar hides; a value of 45 shows the bar and sets it
                // to 45.
                if (newProgress > 99) {
                    ((WebViewActivityBinding) WKWebViewActivity.getBindingToHide(activity)).progressBar.setVisibility(View.GONE);
                    return;
                } else {
                    ((WebViewActivityBinding) WKWebViewActivity.getBindingToShow(activity)).progressBar.setVisibility(View.VISIBLE);
                    ((WebViewActivityBinding) WKWebViewActivity.getBindingToUpdate(activity)).progressBar.setProgress(newProgress);
                    return;
                }
            default:
                super.onProgressChanged(view, newProgress);
                WebPageHost webPageHost = (WebPageHost) this.host;
                // Only host mode 2 has a WebPageView to draw into. Every other mode sends the
                // progress value to the reporter instead, whose handler (WebContainerActivity) draws it.
                if (webPageHost.mode == 2) {
                    WebPageView pageView = (WebPageView) webPageHost.floatView;
                    // Without a WebPageView nothing is drawn and the progress value is dropped.
                    if (pageView != null) {
                        if (newProgress > 99) {
                            pageView.progressBar.setVisibility(View.GONE);
                        } else {
                            pageView.progressBar.setVisibility(View.VISIBLE);
                            pageView.progressBar.setProgress(newProgress);
                        }
                    }
                } else {
                    AnalyticsReporter.instance.report(newProgress, "update_web_progress");
                }
                return;
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        switch (this.mode) {
            case 0:
                super.onReceivedTitle(view, title);
                // Empty titles and 'about:blank' are ignored, so the title already shown stays.
                if (!TextUtils.isEmpty(title) && !"about:blank".equals(title)) {
                    ((WKWebViewActivity) this.host).titleTv.setText(title);
                    return;
                }
                return;
            default:
                // Non-activity hosts do not display titles.
                super.onReceivedTitle(view, title);
                return;
        }
    }

    @Override
    public final boolean onShowFileChooser(WebView webView, ValueCallback valueCallback,
            FileChooserParams fileChooserParams) {
        switch (this.mode) {
            case 0:
                WKWebViewActivity activity = (WKWebViewActivity) this.host;
                // The callback is kept on the activity, which gets the pick back through
                // onActivityResult with request code 101.
                activity.filePathCallback = valueCallback;
                Intent intent = new Intent("android.intent.action.GET_CONTENT");
                intent.addCategory("android.intent.category.OPENABLE");
                // Any MIME type is accepted; OPENABLE limits results to content that can be opened
                // as a stream.
                intent.setType("*/*");
                activity.startActivityForResult(Intent.createChooser(intent, "File Browser"), 101);
                // Returning true tells the WebView the result will come through the stored
                // callback.
                return true;
            default:
                Log.d("FixedFloatHelper", "onShowFileChooser: ");
                WebPageHost webPageHost = (WebPageHost) this.host;
                if (webPageHost.mode == 2) {
                    Log.d("FixedFloatHelper", "onShowFileChooser: webview==null???" + (webView == null));
                    // Answering null at once ends the request with no file, so the page is not
                    // left waiting.
                    if (valueCallback != null) {
                        valueCallback.onReceiveValue(null);
                        Log.d("FixedFloatHelper", "onShowFileChooser: 已清理文件选择回调");
                    }
                    if (webView != null) {
                        // 在onShowFileChooser中获取资源文件和使用
                        String message = webView.getContext().getString(R.string.window_max_retry);
                        Log.d("FixedFloatHelper", "onShowFileChooser:提示信息：：" + message);
                        // Posting runs the UpdateRunnable on the web view's UI thread after this
                        // callback returns.
                        webView.post(new UpdateRunnable(webView, 13));
                    }
                } else {
                    // Other host modes keep the callback on the host and report the request with a
                    // null value; answering it is left to whatever handles that report.
                    webPageHost.fileCallback = valueCallback;

                    Log.d("FixedFloatHelper", "onShowFileChooser: callback是否为空------------" + (webPageHost.fileCallback == null));
                    AnalyticsReporter.instance.report(null, "find_page_upload_file");
                }
                return true;
        }
    }
}
