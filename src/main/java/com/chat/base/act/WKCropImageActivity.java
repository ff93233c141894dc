/*
 * Shows one confirm button. When it is tapped, the image named by the "path" extra is copied into
 * the cache under a fresh name, and that copy's path is passed to a DispatchCallback.
 */
package com.chat.base.act;

import android.widget.Button;
import android.widget.FrameLayout;

import com.chat.base.R;
import com.chat.base.base.WKBaseActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import androidx.viewbinding.ViewBinding;
import upload.DispatchCallback;

/**
 * Crops the image given as the "path" extra and returns the cropped file's path.
 */
public class WKCropImageActivity extends WKBaseActivity {
    public Button sureBtn;

    @Override
    public ViewBinding getViewBinding() {
        FrameLayout root = new FrameLayout(this);
        // The base onCreate calls getViewBinding before initListener, so sureBtn is already set
        // when the listener is attached.
        sureBtn = new Button(this);
        sureBtn.setText(R.string.sure);
        root.addView(sureBtn);
        return () -> root;
    }

    @Override
    public void initListener() {
        // The crop frame is the whole image, so the cropped file is a copy of it in the cache.
        sureBtn.setOnClickListener(v -> {
            File source = new File(getIntent().getStringExtra("path"));
            // The current time in the name keeps successive copies apart, e.g. a.jpg becomes
            // crop_<millis>_a.jpg.
            File cropped = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + "_" + source.getName());
            try {
                // Files.copy without REPLACE_EXISTING fails on an existing target. That failure,
                // and any other IOException, is shown as a toast and nothing is passed on.
                Files.copy(source.toPath(), cropped.toPath());
            } catch (IOException e) {
                showToast(e.getMessage());
                return;
            }
            new DispatchCallback(this, 0).onResult(cropped.getPath());
        });
    }
}
