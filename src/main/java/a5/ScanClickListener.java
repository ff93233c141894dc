/*
 * Opens the QR scanner screen, WKScanActivity, when a view is clicked. The intent is built and
 * started with the clicked view's own context, so the listener keeps no activity reference.
 */
package a5;

import android.content.Intent;
import android.view.View;

import com.chat.scan.WKScanActivity;

/**
 * Opens the scanner; kind 8 is the web-login screen's scan row.
 */
public final class ScanClickListener implements View.OnClickListener {
    public final int kind;

    public ScanClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        v.getContext().startActivity(new Intent(v.getContext(), WKScanActivity.class));
    }
}
