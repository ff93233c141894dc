package app.chat.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.R;
import com.chat.base.entity.AppVersion;
import com.chat.uikit.TabActivity;
import com.chat.uikit.contacts.ContactsActivity;
import com.chat.uikit.contacts.NewFriendsActivity;
import com.chat.uikit.group.SavedGroupsActivity;
import com.chat.uikit.setting.MsgNoticesActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.ApiServerRule;
import standin.Await;
import standin.ChatDataRoutes;

@RunWith(RobolectricTestRunner.class)
public class TabActivityCallbackTest {
    @Rule
    public final ApiServerRule api = new ApiServerRule();

    @Test
    public void aDifferentVersionFromTheServerShowsTheUpdateDialog() {
        ChatDataRoutes.current.appVersion = JSONObject.parseObject("{\"app_version\":\"1.1.0\",\"download_url\":\"http://127.0.0.1/a.apk\","
                + "\"update_desc\":\"faster sync\\nnew emoji\",\"is_force\":1}");
        Robolectric.buildActivity(TabActivity.class).setup();
        Await.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("fastersync\nnewemoji", ((TextView) dialog.findViewById(R.id.contentTv)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.cancelTv).getVisibility());
    }

    @Test
    public void theInstalledVersionNoUrlOrNoAnswerShowsNothing() {
        TabActivity activity = Robolectric.buildActivity(TabActivity.class).setup().get();
        AppVersion version = new AppVersion();
        version.app_version = "1.0.0";
        version.download_url = "http://127.0.0.1/a.apk";
        activity.callback.showUpdateIfNeeded(version);
        version.app_version = "2.0.0";
        version.download_url = "";
        activity.callback.showUpdateIfNeeded(version);
        activity.callback.showUpdateIfNeeded(null);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void notificationsOffShowsAPromptWhoseSettingsButtonOpensTheNotificationSettings() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        TabActivity activity = Robolectric.buildActivity(TabActivity.class).setup().get();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertTrue(activity.notificationDialogDismissed);
    }

    @Test
    public void theTabEntriesOpenTheNoticeSettingsAndTheContactsWhoseHeaderOpensNewFriendsAndGroups() {
        TabActivity tab = Robolectric.buildActivity(TabActivity.class).setup().get();
        ViewGroup entries = (ViewGroup) ((ViewGroup) tab.wkVBinding.getRoot()).getChildAt(1);
        entries.getChildAt(1).performClick();
        assertEquals(MsgNoticesActivity.class.getName(), shadowOf(tab).getNextStartedActivity().getComponent().getClassName());
        entries.getChildAt(0).performClick();
        ContactsActivity contacts = Robolectric.buildActivity(ContactsActivity.class, shadowOf(tab).getNextStartedActivity()).setup().get();
        ViewGroup header = (ViewGroup) contacts.wkVBinding.getRoot();
        assertEquals("New friends", ((TextView) header.getChildAt(0)).getText().toString());
        header.getChildAt(0).performClick();
        assertEquals(NewFriendsActivity.class.getName(), shadowOf(contacts).getNextStartedActivity().getComponent().getClassName());
        header.getChildAt(1).performClick();
        assertEquals(SavedGroupsActivity.class.getName(), shadowOf(contacts).getNextStartedActivity().getComponent().getClassName());
    }
}
