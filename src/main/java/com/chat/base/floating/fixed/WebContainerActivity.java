package com.chat.base.floating.fixed;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.c;

/**
 * The screen that hosts a web page; fileChooserLauncher opens a file chooser for the page, whose
 * answer comes back as this screen's activity result.
 */
public class WebContainerActivity extends Activity {
    public static final int REQUEST_FILE_CHOOSER = 102;

    public final c<Intent> fileChooserLauncher = new c<Intent>() {
        @Override
        public void a(Intent intent) {
            startActivityForResult(intent, REQUEST_FILE_CHOOSER);
        }
    };
}
