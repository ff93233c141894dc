/*
 * Handles a two-choice prompt. Choice 1 opens this app's details page in the system settings;
 * every other choice is ignored.
 */
package uikit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.chat.ui.ClickListener;

/** The permission prompt's choice: 1 opens the app's page in the system settings, 0 does nothing. */
public class PermissionSettingsListener implements ClickListener {
    public final Context context;

    public PermissionSettingsListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(int index) {
        // Any index other than 1, including 0, returns without doing anything.
        if (index == 1) {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            // The package: URI selects this app's own details page. No new-task flag is added, so
            // the context is expected to be an Activity.
            intent.setData(Uri.parse("package:" + context.getPackageName()));
            context.startActivity(intent);
        }
    }
}
