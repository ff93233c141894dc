/*
 * Tests ChatEventHandler's answers for each type code and its config and user-info result
 * callbacks. It also covers sending a card from the chat toolbar through the contact picker, and
 * the tab screen's periodic config sync. listen() registers a recorder on every name in EVENTS
 * with the process-wide AnalyticsReporter, keeping names and payloads in firing order. unregister
 * removes them after each test so listeners do not leak into the next one. The sync tests start
 * their own API server, point AppConfig.baseUrl at it and stop it in finally.
 */
package drm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.chat.base.config.AppConfig;
import com.chat.base.entity.UserInfoEntity;
import com.chat.base.entity.UserInfoLimit;
import com.chat.base.entity.WKAPPConfig;
import com.chat.uikit.R;
import com.chat.uikit.TabActivity;
import com.chat.uikit.chat.ChatActivity;
import com.chat.uikit.chat.msgmodel.WKCardContent;
import com.chat.uikit.contacts.ChooseContactsActivity;
import com.chat.uikit.contacts.FriendUIEntity;
import com.chat.uikit.enity.UserInfo;
import com.xinbida.wukongim.WKIM;
import com.xinbida.wukongim.entity.WKChannel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.chat.ui.ResultNotifier;
import endpoint.AppConfigHolder;
import endpoint.Availability;
import endpoint.SqlConfig;
import endpoint.SyncRequest;
import standin.ApiServer;
import standin.Await;
import standin.Taps;
import t4.AnalyticsReporter;

@RunWith(RobolectricTestRunner.class)
public class ChatEventHandlerTest {
    /**
     * The config event comes first, then the account-count and limit events. The user-info test
     * expects the last six names in exactly this order.
     */
    private static final String[] EVENTS = {"update_config", "update_user_account_count", "update_user_limit",
            "update_user_limit_for_chat", "update_user_limit_for_detail", "update_user_limit_for_conversation",
            "update_user_limit_for_contacts"};
    private final List<String> heard = new ArrayList<>();
    private final List<Object> payloads = new ArrayList<>();

    /**
     * Each recorder appends the event name and its argument at the same position, so heard and
     * payloads stay index-aligned.
     */
    private void listen() {
        for (String name : EVENTS) {
            AnalyticsReporter.instance.register(name, arg -> {
                heard.add(name);
                payloads.add(arg);
                return null;
            });
        }
    }

    @After
    public void unregister() {
        for (String name : EVENTS) {
            AnalyticsReporter.instance.unregister(name);
        }
    }

    /**
     * Captures cards instead of sending them, so the test can read what the picker's result
     * produced.
     */
    public static class CardChat extends ChatActivity {
        public final List<WKCardContent> cards = new ArrayList<>();

        @Override
        public void sendCard(WKCardContent card) {
            cards.add(card);
        }
    }

    @Test
    public void cardToolbarItemSendsTheContactChosenInThePicker() {
        Intent intent = new Intent().putExtra("channelId", "u2").putExtra("channelType", (byte) 1);
        CardChat activity = Robolectric.buildActivity(CardChat.class, intent).setup().get();
        // The card item is found by its tag on the toolbar. Its click is expected to start the
        // picker for a result, in single-choice mode, with the current chat's uid u2 hidden.
        activity.findViewById(R.id.toolbarView).findViewWithTag("wk_chat_toolbar_card").performClick();
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ChooseContactsActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("singleChoose", false));
        assertEquals("u2", started.getStringExtra("unVisibleUIDs"));

        ChooseContactsActivity picker = Robolectric.buildActivity(ChooseContactsActivity.class, started).setup().get();
        WKChannel bob = new WKChannel("u3", (byte) 1);
        bob.channelName = "Bob";
        picker.adapter.A(List.of(new FriendUIEntity(new WKChannel("u4", (byte) 1)), new FriendUIEntity(bob)));
        // One card: ticking Bob unticks the contact ticked before.
        Taps.tap(picker, "u4");
        Taps.tap(picker, "Bob");
        picker.sureBtn.performClick();
        assertTrue(picker.isFinishing());
        // Robolectric does not route results between activities by itself, so the picker's result
        // code and intent are handed back to the chat screen here.
        shadowOf(activity).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(1, activity.cards.size());
        assertEquals("u3", activity.cards.get(0).uid);
        assertEquals("Bob", activity.cards.get(0).name);
    }

    @Test
    public void availabilityAnswers() {
        // Codes 10, 14, 19, 21 and 22 must all answer both available and visible. The lines below
        // cover a hidden but available answer, an unavailable one, a null answer and the SQL
        // config.
        for (int type : new int[]{10, 14, 19, 21, 22}) {
            Availability answer = (Availability) new ChatEventHandler(type).invoke(null);
            assertTrue(answer.available && answer.visible);
        }
        Availability hidden = (Availability) new ChatEventHandler(24).invoke(null);
        assertTrue(hidden.available);
        assertFalse(hidden.visible);
        assertFalse(((Availability) new ChatEventHandler(99).invoke(null)).available);
        assertNull(new ChatEventHandler(20).invoke(null));
        assertEquals("uikit_sql", ((SqlConfig) new ChatEventHandler(23).invoke(null)).folder);
    }

    @Test
    public void configResultIsStoredBeforeItIsAnnounced() {
        WKAPPConfig config = new WKAPPConfig();
        // This listener asserts inside itself that the holder already has the config when
        // update_config fires, which proves the config is stored before the event.
        AnalyticsReporter.instance.register("update_config", arg -> {
            assertSame(config, AppConfigHolder.INSTANCE.config);
            heard.add("update_config");
            return null;
        });
        new ChatEventHandler(3).onConfigResult(200, "", config);
        // A failed request keeps the stored config and announces nothing.
        new ChatEventHandler(3).onConfigResult(500, "down", null);
        assertEquals(List.of("update_config"), heard);
        // AppConfig hands back the same object that was passed in, not a copy.
        assertSame(config, AppConfig.getAppConfig());
    }

    @Test
    public void userInfoResultSavesAndPostsTheLimits() {
        listen();
        UserInfo info = new UserInfo();
        info.account_count = 3;
        info.limit = new UserInfoLimit();
        info.limit.groupActivityRemind = 1;
        // With a limit set, type 4 fires the six user events in order, and payload index 1, the
        // first limit event, carries the limit object itself. A groupActivityRemind of 1 turns on
        // isShowGroupNotice.
        new ChatEventHandler(4).onUserInfoResult(200, "", info);
        assertEquals(List.of(EVENTS).subList(1, 7), heard);
        assertEquals(3, AppConfig.getUserInfo().account_count);
        assertSame(info.limit, payloads.get(1));
        assertTrue(WKIM.getInstance().isShowGroupNotice);

        heard.clear();
        info.limit = null;
        info.account_count = 4;
        // Without a limit, only the account-count event fires. Its payload is a UserInfoEntity
        // with the new count of 4, and types 0 and 4 behave the same.
        new ChatEventHandler(0).onUserInfoResult(200, "", info);
        assertEquals(List.of("update_user_account_count"), heard);
        assertEquals(4, ((UserInfoEntity) payloads.get(payloads.size() - 1)).account_count);
        new ChatEventHandler(4).onUserInfoResult(200, "", info);
        assertEquals(List.of("update_user_account_count", "update_user_account_count"), heard);
    }

    @Test
    public void tabScreenSyncsTheConfigFromTheServerEachPeriod() {
        ApiServer server = ApiServer.start();
        try {
            AppConfig.baseUrl = server.baseUrl();
            // Clearing the held config first means a config present after the event must have come
            // from this sync.
            AppConfigHolder.INSTANCE.config = null;
            listen();
            ActivityController<TabActivity> tab = Robolectric.buildActivity(TabActivity.class).setup();
            Await.until(() -> heard.contains("update_config"));
            // The synced web_url is expected to be the server's base URL followed by web/.
            assertEquals(server.baseUrl() + "web/", AppConfigHolder.INSTANCE.config.web_url);
            // The next tick comes one period later.
            heard.clear();
            // Moving the main looper forward by one SYNC_PERIOD_MS runs the next scheduled sync,
            // which is awaited just like the first.
            ShadowLooper.idleMainLooper(TabActivity.SYNC_PERIOD_MS, TimeUnit.MILLISECONDS);
            Await.until(() -> heard.contains("update_config"));
            // Destroying the tab screen inside try means it is gone before finally stops the
            // server.
            tab.destroy();
        } finally {
            server.stop();
        }
    }

    @Test
    public void refusedSyncRequestShowsTheServerMessage() {
        ApiServer server = ApiServer.start();
        try {
            AppConfig.baseUrl = server.baseUrl();
            // Giving ResultNotifier the application context lets the refusal appear as a toast.
            ResultNotifier.INSTANCE.context = RuntimeEnvironment.getApplication();
            // A sync request with an empty token draws a refusal, and the server's message is
            // shown word for word.
            new ChatEventHandler(15).invoke(new SyncRequest("", "fcm", 1, "pixel"));
            Await.until(() -> ShadowToast.getLatestToast() != null);
            assertEquals("token is empty", ShadowToast.getTextOfLatestToast());
        } finally {
            server.stop();
        }
    }
}
