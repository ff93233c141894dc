/*
 * Checks WebViewChromeClient in the two screens that install it, WKWebViewActivity and the
 * WebContainerActivity opened from the find window. Progress below 100 shows the bar with that
 * value, and 100 hides it. A real title replaces the screen title, while blank or "about:blank"
 * titles do not. A file chooser is started for a result, and the chosen Uri goes back to the
 * page's ValueCallback as a one-item array. The last test also shows that once the container
 * screen is destroyed, the client stops updating its bar.
 */
package app.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;

import com.chat.base.R;
import com.chat.base.act.WKWebViewActivity;
import com.chat.base.entity.WKAPPConfig;
import com.chat.base.floating.fixed.WebContainerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.atomic.AtomicReference;

import databinding.WebViewActivityBinding;
import app.chat.ui.ChatHelper;
import endpoint.AppConfigHolder;
import floatwindow.FloatWindow;
import floatwindow.FloatWindowManager;
import page.FragmentHolder;
import page.PageFragment;

@RunWith(RobolectricTestRunner.class)
public class WebViewChromeClientTest {
    /**
     * setup runs the whole lifecycle, so the client is installed on the web view before a test
     * reads it.
     */
    private static WKWebViewActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WKWebViewActivity.class);
        intent.putExtra("url", "about:blank");
        return Robolectric.buildActivity(WKWebViewActivity.class, intent).setup().get();
    }

    @Test
    public void webScreenShowsProgressAndTitle() {
        WKWebViewActivity activity = open();
        WebViewActivityBinding binding = (WebViewActivityBinding) activity.wkVBinding;
        // Reads the client the activity itself installed, not a new one.
        WebViewChromeClient client = (WebViewChromeClient) shadowOf(binding.webView).getWebChromeClient();
        client.onProgressChanged(binding.webView, 40);
        assertEquals(View.VISIBLE, binding.progressBar.getVisibility());
        assertEquals(40, binding.progressBar.getProgress());
        client.onProgressChanged(binding.webView, 100);
        assertEquals(View.GONE, binding.progressBar.getVisibility());

        client.onReceivedTitle(binding.webView, "News");
        // Neither "about:blank" nor an empty title replaces the real title received before them.
        client.onReceivedTitle(binding.webView, "about:blank");
        client.onReceivedTitle(binding.webView, "");
        assertEquals("News", activity.titleTv.getText().toString());
    }

    @Test
    public void fileChooserAnswersThePageWithTheChosenFile() {
        WKWebViewActivity activity = open();
        WebViewActivityBinding binding = (WebViewActivityBinding) activity.wkVBinding;
        AtomicReference<Object> answer = new AtomicReference<>();
        // A raw callback that stores whatever the client hands to the page.
        ValueCallback callback = answer::set;
        // Returning true means the client takes charge of the chooser and will answer the callback
        // itself.
        assertTrue(new WebViewChromeClient(activity, 0).onShowFileChooser(binding.webView, callback, null));
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri file = Uri.parse("content://files/1");
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(file));
        // The result's data Uri arrives as the first element of the array.
        assertEquals(file, ((Uri[]) answer.get())[0]);
    }

    @Test
    public void findWindowClickOpensThePageWithProgressAndFileChooser() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        PageFragment fragment = new PageFragment();
        activity.getFragmentManager().beginTransaction().add(fragment, "page").commitNow();
        WKAPPConfig saved = AppConfigHolder.INSTANCE.config;
        // Swaps in a config whose web_url the find window will open; the saved one is put back
        // once the intent is captured, so other tests see the old config.
        AppConfigHolder.INSTANCE.config = new WKAPPConfig();
        AppConfigHolder.INSTANCE.config.web_url = "http://127.0.0.1/find";
        // Clearing the float window makes showFindWindow build a new one.
        FloatWindowManager.pageHost.floatWindow = null;
        ChatHelper.showFindWindow(new FragmentHolder(fragment));
        ((FloatWindow) FloatWindowManager.pageHost.floatWindow).findViewById(R.id.webIv).performClick();
        // The find window starts the page from the application, so the intent is read from the
        // application's shadow.
        Intent intent = shadowOf(activity.getApplication()).getNextStartedActivity();
        AppConfigHolder.INSTANCE.config = saved;
        ActivityController<WebContainerActivity> controller = Robolectric.buildActivity(WebContainerActivity.class, intent).setup();
        WebContainerActivity page = controller.get();
        assertEquals("http://127.0.0.1/find", shadowOf(page.webView).getLastLoadedUrl());

        WebViewChromeClient client = (WebViewChromeClient) shadowOf(page.webView).getWebChromeClient();
        client.onProgressChanged(page.webView, 60);
        assertEquals(View.VISIBLE, page.progressBar.getVisibility());
        assertEquals(60, page.progressBar.getProgress());
        client.onProgressChanged(page.webView, 100);
        assertEquals(View.GONE, page.progressBar.getVisibility());

        // Starts as a string, so the Uri array cast below passes only if the callback really
        // fired.
        AtomicReference<Object> answer = new AtomicReference<>("pending");
        assertTrue(client.onShowFileChooser(page.webView, answer::set, null));
        Intent chooser = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri file = Uri.parse("content://files/2");
        shadowOf(page).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(file));
        assertEquals(file, ((Uri[]) answer.get())[0]);
        // The host's pending callback is cleared after use, so a later result cannot reach this
        // page again.
        assertNull(FloatWindowManager.pageHost.fileCallback);

        // Once the screen is gone its endpoints are too, so progress no longer reaches its bar.
        controller.destroy();
        client.onProgressChanged(page.webView, 30);
        // Progress 30 would show the bar on a live screen; here it stays hidden.
        assertEquals(View.GONE, page.progressBar.getVisibility());
    }
}
