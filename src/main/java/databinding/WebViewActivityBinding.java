/*
 * View binding for the web view screen: inflate builds the layout and looks up its web view and
 * progress bar once, and getRoot returns the root frame.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.chat.base.R;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of web_view_activity.
 */
public final class WebViewActivityBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final WebView webView;
    public final ProgressBar progressBar;

    public WebViewActivityBinding(FrameLayout rootView, WebView webView, ProgressBar progressBar) {
        this.rootView = rootView;
        this.webView = webView;
        this.progressBar = progressBar;
    }

    public static WebViewActivityBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the root tag's layout params apply only once the caller
        // attaches it; the cast requires the layout's root to be a FrameLayout.
        FrameLayout root = (FrameLayout) inflater.inflate(R.layout.web_view_activity, null, false);
        return new WebViewActivityBinding(root, root.findViewById(R.id.webView), root.findViewById(R.id.progressBar));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
