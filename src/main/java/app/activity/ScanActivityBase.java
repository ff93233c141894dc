package app.activity;

import com.chat.base.base.WKBaseActivity;

/**
 * The base of the screens that hand scanned text to ChatDataModel.handleScanResult.
 */
public abstract class ScanActivityBase extends WKBaseActivity {
}
