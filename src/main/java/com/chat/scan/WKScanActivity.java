/*
 * Scanner screen built on ScanActivityBase, with a bare frame as its root. It keeps the picture
 * chosen from the album and hands decoded text to ChatDataModel's scan handling.
 */
package com.chat.scan;

import android.graphics.Bitmap;
import android.widget.FrameLayout;

import app.activity.ScanActivityBase;
import app.callback.DispatchCallback;
import app.group.ui.ChatDataModel;

import androidx.viewbinding.ViewBinding;

/**
 * The QR code scanner screen.
 */
public class WKScanActivity extends ScanActivityBase {
    @Override
    public ViewBinding getViewBinding() {
        FrameLayout root = new FrameLayout(this);
        // The binding returns the one frame made here, so every getRoot call gives the same view.
        return () -> root;
    }

    /** The picture chosen from the album to scan; null when it could not be decoded. */
    public Bitmap chosenPicture;

    public void onPictureChosen(Bitmap picture) {
        // Stored as given, null included.
        chosenPicture = picture;
    }

    /** The text the camera decoded goes to the scan handler, which opens what the code names. */
    public void onScanResultCallback(String codeInfo) {
        // A new ChatDataModel is made for each scan, with a DispatchCallback bound to this screen.
        new ChatDataModel().handleScanResult(this, codeInfo, new DispatchCallback(this, 24));
    }
}
