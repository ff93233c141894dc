/*
 * Chooses the first screen. On first run it shows an agreement dialog that cannot be cancelled and
 * whose buttons report to ClickResultHandler; otherwise continueStartup checks the saved boot
 * info. With no boot info it opens the server-ID screen, and with boot info it hands that info to
 * ClickCallback. The static handleBootInfo records the server ID and chooses between the login and
 * server-ID screens, finishing the activity in both cases.
 */
package com.xinbida.tsdd.demo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.chat.base.config.AppConfig;
import com.chat.base.config.AppPreferences;
import com.chat.base.racing.models.BootInfo;
import com.chat.login.ui.IDSettingActivity;
import com.chat.login.ui.WKLoginActivity;

import app.chat.ui3.ClickResultHandler;
import app.ui.callbacks.ClickCallback;
import hd.IdManager;

/**
 * The launcher: asks for the agreement on first run, then goes on to the server-ID screen, or
 * with saved boot info to the login screen.
 */
public class MainActivity extends Activity {
    /**
     * Keeps the dialog after show(); it stays null when the agreement was already accepted.
     */
    public AlertDialog agreementDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The preference defaults to true, so a new install always sees the dialog.
        if (AppPreferences.getInstance().getBoolean("show_agreement_dialog", true)) {
            // Agree reaches handler.onClick with 1 and disagree with 0.
            ClickResultHandler handler = new ClickResultHandler(this, 0);
            agreementDialog = new AlertDialog.Builder(this)
                    .setTitle(R.string.agreement_title)
                    .setMessage(R.string.agreement_content)
                    .setCancelable(false)
                    .setPositiveButton(R.string.agreement_agree, (dialog, which) -> handler.onClick(1))
                    .setNegativeButton(R.string.agreement_disagree, (dialog, which) -> handler.onClick(0))
                    .show();
        } else {
            // Reached only when the flag has been stored as false.
            continueStartup();
        }
    }

    public void continueStartup() {
        BootInfo bootInfo = AppConfig.getBootInfo();
        if (bootInfo == null) {
            startActivity(new Intent(this, IDSettingActivity.class));
            finish();
        } else {
            // Passes the stored ID along with the info itself.
            new ClickCallback(0, this, bootInfo.getId()).onBootInfo(bootInfo);
        }
    }

    /**
     * Goes on with the boot info of the server ID: usable info (the checks of the server-ID
     * screen) opens the login screen, anything else the server-ID screen.
     */
    public static void handleBootInfo(MainActivity activity, String serverId, BootInfo bootInfo) {
        // Set before the check, so even unusable info leaves this ID recorded.
        IdManager.getInstance().serverId = serverId;
        // All checks must pass; info whose ban is TRUE, or whose TCP address is empty, leads to
        // the server-ID screen, while a null ban counts as not banned.
        boolean usable = bootInfo != null && bootInfo.getOssInfo() != null && bootInfo.getOssInfo().isIdExist()
                && !Boolean.TRUE.equals(bootInfo.getOssInfo().getBan()) && !TextUtils.isEmpty(bootInfo.getApiUrl())
                && !TextUtils.isEmpty(bootInfo.getTcpAddress());
        if (usable) {
            // The API URL becomes the base for requests before the login screen opens.
            AppConfig.initBaseUrl(bootInfo.getApiUrl());
            activity.startActivity(new Intent(activity, WKLoginActivity.class));
        } else {
            activity.startActivity(new Intent(activity, IDSettingActivity.class));
        }
        // Finishing in both branches keeps this activity off the back stack.
        activity.finish();
    }
}
