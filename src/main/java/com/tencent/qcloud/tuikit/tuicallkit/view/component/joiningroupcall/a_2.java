// The update dialog's sure button (kind 2), under a shrunk name in the call kit's package.
package com.tencent.qcloud.tuikit.tuicallkit.view.component.joiningroupcall;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.chat.base.entity.AppVersion;

import app.update.ForceUpdateDialogHelper;
import app.util.DialogSettings;

/** Opens the new version's download; a forced update keeps its dialog open and shows the progress bar. */
public final class a_2 implements View.OnClickListener {
    public final int kind;
    public final DialogSettings settings;
    public final AppVersion version;
    public final Dialog dialog;
    public final Activity activity;

    /**
     * Keeps all values from construction; on a click, activity starts the download and dialog may
     * be dismissed.
     */
    public a_2(int kind, DialogSettings settings, AppVersion version, Dialog dialog, Activity activity) {
        this.kind = kind;
        this.settings = settings;
        this.version = version;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The download link is opened with ACTION_VIEW before the dialog is changed; startActivity
        // throws ActivityNotFoundException if no app can handle the URL.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(version.download_url)));
        // The type of settings decides the outcome: only a ForceUpdateDialogHelper keeps the
        // dialog open and shows its progress bar.
        if (settings instanceof ForceUpdateDialogHelper) {
            settings.progressBar.setVisibility(View.VISIBLE);
            // Disabling the button stops further taps while the forced dialog stays open.
            view.setEnabled(false);
        } else {
            dialog.dismiss();
        }
    }
}
