/*
 * Checks MainActivity's launch decisions under Robolectric. On first run it shows an agreement
 * dialog, and each button is tested. Saved boot info sends launch straight to login, or back to
 * the server id screen when the info is marked banned. The UI kit module is started through the
 * init_modules event. The agreement choice is read back from AppPreferences under
 * show_agreement_dialog.
 */
package com.xinbida.tsdd.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.chat.base.config.AppConfig;
import com.chat.base.config.AppPreferences;
import com.chat.base.entity.UserInfoEntity;
import com.chat.base.racing.models.BootInfo;
import com.chat.base.racing.models.OssInfo;
import com.chat.login.ui.IDSettingActivity;
import com.chat.login.ui.WKLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import data.DataManager;
import t4.AnalyticsReporter;
import uikit.UIKitAppHolder;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void closeDataLayer() {
        // DataManager is process-wide; each test starts with it not yet opened.
        DataManager.INSTANCE.init(null, null);
    }

    /**
     * Opens the activity and requires that the agreement dialog is showing and the data layer is
     * not yet opened. It then clicks the given button and idles the main looper, so work posted by
     * the click runs before the caller asserts.
     */
    private MainActivity startAndChoose(int button) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog dialog = activity.agreementDialog;
        assertTrue(dialog.isShowing());
        assertNull(DataManager.INSTANCE.getContext());
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void agreeingOpensTheServerIdScreen() {
        MainActivity activity = startAndChoose(DialogInterface.BUTTON_POSITIVE);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(IDSettingActivity.class.getName(), next.getComponent().getClassName());
        // Agreeing stores false under show_agreement_dialog, the flag the boot-info test sets in
        // advance to get past the dialog, and it opens the data layer.
        assertFalse(AppPreferences.getInstance().getBoolean("show_agreement_dialog", true));
        assertNotNull(DataManager.INSTANCE.getContext());
    }

    @Test
    public void decliningFinishes() {
        MainActivity activity = startAndChoose(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Declining leaves the flag unset or true, so the dialog would show again on the next
        // launch.
        assertTrue(AppPreferences.getInstance().getBoolean("show_agreement_dialog", true));
    }

    @Test
    public void savedBootInfoGoesOnToTheLoginScreenOrBackToTheServerId() {
        // Turning the flag off up front sends launch straight to the saved boot info.
        AppPreferences.getInstance().putBoolean("show_agreement_dialog", false);
        OssInfo ossInfo = new OssInfo();
        ossInfo.setIdExist(true);
        BootInfo bootInfo = new BootInfo();
        bootInfo.setId("demo");
        bootInfo.setOssInfo(ossInfo);
        // Only the routing decision is asserted, so nothing here connects to these addresses.
        bootInfo.setApiUrl("http://127.0.0.1:1/v1");
        bootInfo.setTcpAddress("127.0.0.1:2");
        AppConfig.saveBootInfo(bootInfo);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With the id present and no ban, launch opens the login screen and finishes itself.
        assertEquals(WKLoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // The same boot info saved again with the ban set sends a fresh launch back to the server
        // id screen.
        ossInfo.setBan(true);
        AppConfig.saveBootInfo(bootInfo);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(IDSettingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theUiKitModuleStartsThroughInitModules() {
        AppConfig.saveUserInfo(new UserInfoEntity());
        // Clearing the holder's context first means a context present afterwards can only have
        // been set by the init_modules report.
        UIKitAppHolder.INSTANCE.context = null;
        AnalyticsReporter.instance.report(RuntimeEnvironment.getApplication(), "init_modules");
        assertSame(RuntimeEnvironment.getApplication(), UIKitAppHolder.INSTANCE.getContext());
    }
}
