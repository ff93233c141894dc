/*
 * End-to-end Robolectric tests start TabActivity against ApiServerRule, with ChatDataRoutes
 * supplying the server's answers, and follow the screens it opens: the update and notification
 * dialogs, contacts, groups, chats, message search, resending a failed message, and the personal
 * screens. Taps.tap clicks the view showing a text and returns the intent that click started.
 * Await.until polls until asynchronous work shows up. Channel, message and conversation data go
 * through the WKIM singletons set before each activity starts.
 */
package app.chat.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.R;
import com.chat.base.act.WKWebViewActivity;
import com.chat.base.config.AppConfig;
import com.chat.base.entity.AppVersion;
import com.chat.base.entity.UserInfoEntity;
import com.chat.login.ui.WKWebLoginActivity;
import com.chat.uikit.TabActivity;
import com.chat.uikit.chat.ChatActivity;
import com.chat.uikit.contacts.ContactsActivity;
import com.chat.uikit.contacts.NewFriendsActivity;
import com.chat.uikit.group.SavedGroupsActivity;
import com.chat.uikit.search.AddFriendsActivity;
import com.chat.uikit.search.SearchMsgResultActivity;
import com.chat.uikit.setting.ErrorLogsActivity;
import com.chat.uikit.setting.MsgNoticesActivity;
import com.chat.uikit.setting.WKThemeSettingActivity;
import com.chat.uikit.user.BindPhoneActivity;
import com.chat.uikit.user.DeregisterDescActivity;
import com.chat.uikit.user.UpdateUserInfoActivity;
import com.xinbida.wukongim.WKIM;
import com.xinbida.wukongim.entity.WKChannel;
import com.xinbida.wukongim.entity.WKMsg;
import com.xinbida.wukongim.msgmodel.WKTextContent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.ApiServerRule;
import standin.Await;
import standin.ChatDataRoutes;
import standin.Taps;

@RunWith(RobolectricTestRunner.class)
public class TabActivityCallbackTest {
    @Rule
    public final ApiServerRule api = new ApiServerRule();

    @Test
    public void aDifferentVersionFromTheServerShowsTheUpdateDialog() {
        ChatDataRoutes.current.appVersion = JSONObject.parseObject("{\"app_version\":\"1.1.0\",\"download_url\":\"http://127.0.0.1/a.apk\","
                + "\"update_desc\":\"faster sync\\nnew emoji\",\"is_force\":1}");
        Robolectric.buildActivity(TabActivity.class).setup();
        // The version check answers asynchronously after setup, so the test waits for a dialog to
        // appear.
        Await.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Spaces are removed from the description while the newline stays.
        assertEquals("fastersync\nnewemoji", ((TextView) dialog.findViewById(R.id.contentTv)).getText().toString());
        // is_force 1 hides the cancel button, so the dialog cannot be skipped.
        assertEquals(View.GONE, dialog.findViewById(R.id.cancelTv).getVisibility());
    }

    @Test
    public void theInstalledVersionNoUrlOrNoAnswerShowsNothing() {
        TabActivity activity = Robolectric.buildActivity(TabActivity.class).setup().get();
        AppVersion version = new AppVersion();
        version.app_version = "1.0.0";
        version.download_url = "http://127.0.0.1/a.apk";
        // The first call carries 1.0.0, which the test treats as the installed version. The second
        // carries an empty url and the third null, and none of them may open a dialog.
        activity.callback.showUpdateIfNeeded(version);
        version.app_version = "2.0.0";
        version.download_url = "";
        activity.callback.showUpdateIfNeeded(version);
        activity.callback.showUpdateIfNeeded(null);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void notificationsOffShowsAPromptWhoseSettingsButtonOpensTheNotificationSettings() {
        // Notifications are turned off before the activity starts, so the prompt is already shown
        // when setup returns.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        TabActivity activity = Robolectric.buildActivity(TabActivity.class).setup().get();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        // The settings button both opens the app's notification settings and marks the prompt as
        // dismissed.
        assertTrue(activity.notificationDialogDismissed);
    }

    @Test
    public void theTabEntriesOpenTheNoticeSettingsAndTheContactsWhoseEntriesOpenNewFriendsGroupsAndChats() {
        WKChannel carol = WKIM.getInstance().getChannelManager().getOrCreate("u7", (byte) 1);
        carol.channelName = "Carol";
        // follow 1 puts Carol among the contacts, while channel type 2 makes "Team" a group.
        carol.follow = 1;
        WKIM.getInstance().getChannelManager().getOrCreate("g7", (byte) 2).channelName = "Team";
        TabActivity tab = Robolectric.buildActivity(TabActivity.class).setup().get();
        // The tab entries are the root's second child: index 1 opens the notice settings and index
        // 0 opens the contacts.
        ViewGroup entries = (ViewGroup) ((ViewGroup) tab.wkVBinding.getRoot()).getChildAt(1);
        entries.getChildAt(1).performClick();
        assertEquals(MsgNoticesActivity.class.getName(), shadowOf(tab).getNextStartedActivity().getComponent().getClassName());
        entries.getChildAt(0).performClick();
        // Each follow-on screen is built from the intent its caller started, so it gets the same
        // extras a real launch would.
        ContactsActivity contacts = Robolectric.buildActivity(ContactsActivity.class, shadowOf(tab).getNextStartedActivity()).setup().get();
        ViewGroup header = (ViewGroup) contacts.wkVBinding.getRoot();
        assertEquals("New friends", ((TextView) header.getChildAt(0)).getText().toString());
        header.getChildAt(0).performClick();
        assertEquals(NewFriendsActivity.class.getName(), shadowOf(contacts).getNextStartedActivity().getComponent().getClassName());
        assertEquals(AddFriendsActivity.class.getName(), Taps.tap(contacts, "Add friends").getComponent().getClassName());
        assertChat(Taps.tap(contacts, "Carol"), "u7", 1);
        header.getChildAt(1).performClick();
        SavedGroupsActivity groups = Robolectric.buildActivity(SavedGroupsActivity.class, shadowOf(contacts).getNextStartedActivity()).setup().get();
        assertChat(Taps.tap(groups, "Team"), "g7", 2);
    }

    private static void assertChat(Intent intent, String channelId, int channelType) {
        assertEquals(ChatActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(channelId, intent.getStringExtra("channelId"));
        // The channel type travels as a byte extra; 0 is returned when it is absent.
        assertEquals(channelType, intent.getByteExtra("channelType", (byte) 0));
    }

    @Test
    public void theChatsTabOpensAChatAndTheMessageSearchTheChatsWhoseMessagesHoldTheKeyword() {
        WKIM.getInstance().getChannelManager().getOrCreate("u5", (byte) 1).channelName = "Dan";
        for (String channel : new String[]{"u5", "u6"}) {
            // Only u5 is named, so u6's chat and search result are found by their id text.
            WKIM.getInstance().getMsgManager().send(new WKTextContent(channel + " says hello"), new WKChannel(channel, (byte) 1));
        }
        TabActivity tab = Robolectric.buildActivity(TabActivity.class).setup().get();
        assertChat(Taps.tap(tab, "Dan"), "u5", 1);

        tab.searchEt.setText("u6 says");
        // The search starts from the keyboard's search action, not from a button. Only u6's
        // message holds "u6 says", so one result comes back.
        tab.searchEt.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchMsgResultActivity results = Robolectric.buildActivity(SearchMsgResultActivity.class, shadowOf(tab).getNextStartedActivity()).setup().get();
        assertEquals(1, results.resultList.size());
        assertChat(Taps.tap(results, "u6"), "u6", 1);
    }

    @Test
    public void aSendWithoutAConnectionFailsAndALongPressOnItsChatResendsIt() {
        // With connection status 0 the send fails and leaves the conversation's last message at
        // status 2.
        WKIM.getInstance().getConnectionManager().connectionStatus = 0;
        WKIM.getInstance().getChannelManager().getOrCreate("u12", (byte) 1).channelName = "Fay";
        WKIM.getInstance().getMsgManager().send(new WKTextContent("lost"), new WKChannel("u12", (byte) 1));
        WKMsg failed = WKIM.getInstance().getConversationManager().conversations.get("u12:1").getWkMsg();
        assertEquals(2, failed.status);
        TabActivity tab = Robolectric.buildActivity(TabActivity.class).setup().get();
        ArrayList<View> lines = new ArrayList<>();
        tab.chatsLayout.findViewsWithText(lines, "Fay", View.FIND_VIEWS_WITH_TEXT);
        lines.get(0).performLongClick();
        // Confirming the long-press dialog resends the message.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WKMsg resent = WKIM.getInstance().getConversationManager().conversations.get("u12:1").getWkMsg();
        assertTrue(resent != failed && resent.clientMsgNO != null);
        assertEquals("lost", ((WKTextContent) resent.baseContentMsgModel).content);
        // The resend is a new message object with its own clientMsgNO and the same text. It
        // replaces the failed one, so it is the only message in the channel.
        assertEquals(List.of(resent), WKIM.getInstance().getMsgManager().getChannelMessages("u12", (byte) 1));
    }

    @Test
    public void theMeTabOpensItsScreensWhoseCloseAndTermsLinesWork() {
        UserInfoEntity me = new UserInfoEntity();
        me.uid = "me";
        me.name = "Eve";
        // Saving the user first lets the Name line show "Eve" and pass it on.
        AppConfig.saveUserInfo(me);
        TabActivity tab = Robolectric.buildActivity(TabActivity.class).setup().get();
        Map<String, Class<?>> screens = Map.of("Web login", WKWebLoginActivity.class, "Dark theme", WKThemeSettingActivity.class,
                "Bind phone", BindPhoneActivity.class, "Error logs", ErrorLogsActivity.class, "Deregister", DeregisterDescActivity.class);
        // Each label must open its own screen class.
        screens.forEach((label, screen) -> assertEquals(screen.getName(), Taps.tap(tab, label).getComponent().getClassName()));
        Intent name = Taps.tap(tab, "Name");
        assertEquals(UpdateUserInfoActivity.class.getName(), name.getComponent().getClassName());
        // The name editor gets the field key and the current value as extras.
        assertEquals("name", name.getStringExtra("key"));
        assertEquals("Eve", name.getStringExtra("value"));

        ErrorLogsActivity logs = Robolectric.buildActivity(ErrorLogsActivity.class).setup().get();
        Taps.tap(logs, "Close");
        // "Close" finishes the error-log screen itself rather than starting another.
        assertTrue(logs.isFinishing());
        DeregisterDescActivity deregister = Robolectric.buildActivity(DeregisterDescActivity.class).setup().get();
        assertEquals(WKWebViewActivity.class.getName(), Taps.tap(deregister, "User agreement").getComponent().getClassName());
    }
}
