package com.chat.uikit.group;

import android.content.Intent;
import android.widget.LinearLayout;

import com.chat.base.base.WKBaseActivity;

import b2.ViewBinding;

/**
 * The group's detail screen; a chosen group avatar goes to the crop screen through cropLauncher.
 */
public class GroupDetailActivity extends WKBaseActivity {
    public static final int REQUEST_CROP = 1;
    public final CropLauncher cropLauncher = new CropLauncher();

    @Override
    public ViewBinding getViewBinding() {
        LinearLayout root = new LinearLayout(this);
        return () -> root;
    }

    /** Starts the crop screen for a result. */
    public final class CropLauncher {
        public void launch(Intent intent) {
            startActivityForResult(intent, REQUEST_CROP);
        }
    }
}
