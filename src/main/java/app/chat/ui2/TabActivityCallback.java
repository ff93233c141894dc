/*
 * Collects the tab activity's callbacks in one object: an update check, a badge refresh, a dialog
 * choice handler and a result handler that toasts failures. The getClass() calls only guard
 * against a null activity.
 */
package app.chat.ui2;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.chat.base.common.AppVersionCallback;
import com.chat.base.entity.AppVersion;
import com.chat.uikit.TabActivity;
import com.google.android.material.navigation.i_2;

import app.chat.ui.ClickListener;
import app.constants.SharedDefaults;
import callback.ResultCallback;
import events.AnalyticsReporter;
import events.FileSelectCallback;

public final class TabActivityCallback implements ResultCallback, AppVersionCallback, i_2, FileSelectCallback, ClickListener {

    public final TabActivity activity;

    public TabActivityCallback(TabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showUpdateIfNeeded(AppVersion appVersion) {
        PackageManager pm = activity.getPackageManager();
        PackageInfo pi = null;
        try {
            pi = pm.getPackageInfo(activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        String versionName = pi != null ? pi.versionName : "";
        // Any difference triggers the dialog, not only a higher server version. If the package
        // lookup failed, the installed name is empty, so a server version such as "2.0" still
        // shows it.
        if (appVersion != null && !TextUtils.isEmpty(appVersion.download_url) && !appVersion.app_version.equals(versionName)) {
            SharedDefaults.sharedInstance.showUpdateDialog(activity, appVersion);
        }
    }

    @Override
    public Object invoke(Object obj) {
        activity.getClass();
        // The argument is ignored and null is always returned.
        TabActivity.refreshBadge();
        return null;
    }

    @Override
    public void onClick(int which) {
        activity.getClass();
        // Only choice 1 posts the notification-dialog event.
        if (which == 1) {
            AnalyticsReporter.instance.post(activity, "show_open_notification_dialog");
        }
    }

    @Override
    public void onResult(int code, String msg) {
        activity.getClass();
        // A failure with an empty message shows no toast.
        if (code != 200 && !TextUtils.isEmpty(msg)) {
            activity.showToast(msg);
        }
    }
}
