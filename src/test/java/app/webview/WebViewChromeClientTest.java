package app.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;

import com.chat.base.act.WKWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import databinding.WebViewActivityBinding;
import floatview.WebPageView;
import floatweb.WebPageHost;
import t4.AnalyticsReporter;

@RunWith(RobolectricTestRunner.class)
public class WebViewChromeClientTest {
    private static WKWebViewActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WKWebViewActivity.class);
        intent.putExtra("url", "about:blank");
        return Robolectric.buildActivity(WKWebViewActivity.class, intent).setup().get();
    }

    @Test
    public void webScreenShowsProgressAndTitle() {
        WKWebViewActivity activity = open();
        WebViewActivityBinding binding = (WebViewActivityBinding) activity.wkVBinding;
        WebViewChromeClient client = (WebViewChromeClient) shadowOf(binding.webView).getWebChromeClient();
        client.onProgressChanged(binding.webView, 40);
        assertEquals(View.VISIBLE, binding.progressBar.getVisibility());
        assertEquals(40, binding.progressBar.getProgress());
        client.onProgressChanged(binding.webView, 100);
        assertEquals(View.GONE, binding.progressBar.getVisibility());

        client.onReceivedTitle(binding.webView, "News");
        client.onReceivedTitle(binding.webView, "about:blank");
        client.onReceivedTitle(binding.webView, "");
        assertEquals("News", activity.titleTv.getText().toString());
    }

    @Test
    public void fileChooserAnswersThePageWithTheChosenFile() {
        WKWebViewActivity activity = open();
        WebViewActivityBinding binding = (WebViewActivityBinding) activity.wkVBinding;
        AtomicReference<Object> answer = new AtomicReference<>();
        ValueCallback callback = answer::set;
        assertTrue(new WebViewChromeClient(activity, 0).onShowFileChooser(binding.webView, callback, null));
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri file = Uri.parse("content://files/1");
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(file));
        assertEquals(file, ((Uri[]) answer.get())[0]);
    }

    @Test
    public void floatingPageDrawsInMode2AndReportsOtherwise() {
        WebPageHost host = new WebPageHost();
        AtomicReference<Object> reported = new AtomicReference<>();
        AnalyticsReporter.instance.register("update_web_progress", value -> {
            reported.set(value);
            return null;
        });
        new WebViewChromeClient(host, 1).onProgressChanged(null, 30);
        assertEquals(30, reported.get());

        WebPageView view = new WebPageView(RuntimeEnvironment.getApplication(), host);
        WebViewChromeClient client = (WebViewChromeClient) shadowOf(view.webView).getWebChromeClient();
        client.onProgressChanged(view.webView, 60);
        assertEquals(60, view.progressBar.getProgress());
        assertSame(view, host.floatView);
        AtomicReference<Object> answer = new AtomicReference<>("pending");
        client.onShowFileChooser(view.webView, answer::set, null);
        assertEquals(null, answer.get());
    }
}
