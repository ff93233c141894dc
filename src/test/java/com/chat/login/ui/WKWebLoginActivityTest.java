/*
 * Checks the web-login screen: it shows the configured web address, copies it to the clipboard
 * when the copy icon is tapped, and opens the scanner when the scan row is tapped.
 */
package com.chat.login.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;

import c6.WebLoginBinding;

import com.chat.base.entity.WKAPPConfig;
import com.chat.login.R;
import com.chat.scan.WKScanActivity;

import endpoint.AppConfigHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WKWebLoginActivityTest {
    @Test
    public void showsTheWebAddressCopiesItAndOpensTheScanner() {
        // The address is put in the shared config holder before the activity is built, because the
        // checks below expect the screen to show it right after setup.
        WKAPPConfig config = new WKAPPConfig();
        config.web_url = "http://127.0.0.1:8080/web";
        AppConfigHolder.INSTANCE.config = config;
        WKWebLoginActivity activity = Robolectric.buildActivity(WKWebLoginActivity.class).setup().get();
        WebLoginBinding binding = (WebLoginBinding) activity.wkVBinding;
        assertEquals(config.web_url, binding.urlTv.getText().toString());
        // The description embeds the same address as the URL label.
        assertTrue(binding.webLoginDescTv.getText().toString().contains(config.web_url));
        // The name label embeds the app name resource.
        assertTrue(binding.nameTv.getText().toString().contains(activity.getString(R.string.app_name)));

        binding.copyIv.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy tap puts the address in the first item of the primary clip.
        assertEquals(config.web_url, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        binding.scanLayout.performClick();
        // The scan tap starts WKScanActivity.
        assertEquals(WKScanActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
