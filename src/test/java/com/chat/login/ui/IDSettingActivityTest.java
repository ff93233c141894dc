/*
 * IDSettingActivity takes a server ID. The join button and the login text enable only while the
 * field is non-empty. Joining looks the ID up through the node info service and races the TCP
 * nodes. On success it saves BootInfo and the API base URL, then opens WKLoginActivity. Unknown,
 * banned or unreachable IDs show a toast and save nothing. StandIns is started before and stopped
 * after each test, and the GroupCallback singleton's running flag blocks a second race while one
 * runs.
 */
package com.chat.login.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.chat.base.config.AppConfig;
import com.chat.base.racing.models.BootInfo;
import com.chat.login.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.util.Locale;

import c6.IdSettingBinding;
import g5.GroupCallback;
import standin.Await;
import standin.HttpDnsServer;
import standin.StandIns;

@RunWith(RobolectricTestRunner.class)
public class IDSettingActivityTest {
    private StandIns standIns;
    private IDSettingActivity activity;
    private IdSettingBinding binding;

    @Before
    public void setUp() {
        // Brings up the api, nodeInfo and TCP node servers the screen talks to; tearDown stops
        // them.
        standIns = StandIns.start();
        activity = Robolectric.buildActivity(IDSettingActivity.class).setup().get();
        binding = (IdSettingBinding) activity.wkVBinding;
    }

    @After
    public void tearDown() {
        standIns.stop();
    }

    private void joinAndWait(String id) {
        binding.idEt.setText(id);
        binding.joinBtn.performClick();
        // The join result arrives on another thread, so the test waits for either outcome, a toast
        // or a started screen.
        Await.until(() -> ShadowToast.getLatestToast() != null || shadowOf(activity).peekNextStartedActivity() != null);
    }

    @Test
    public void buttonsFollowTheField() {
        assertFalse(binding.joinBtn.isEnabled());
        assertFalse(binding.loginTv.isEnabled());
        // Disabled buttons show at half alpha.
        assertEquals(0.5f, binding.joinBtn.getAlpha(), 0f);
        binding.idEt.setText("demo");
        assertTrue(binding.joinBtn.isEnabled());
        assertTrue(binding.loginTv.isEnabled());
        assertEquals(1f, binding.loginTv.getAlpha(), 0f);
        binding.idEt.setText("");
        assertFalse(binding.loginTv.isEnabled());
    }

    @Test
    public void joiningAKnownIdSavesBootInfoAndOpensLogin() {
        joinAndWait("demo");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WKLoginActivity.class.getName(), next.getComponent().getClassName());
        BootInfo saved = AppConfig.getBootInfo();
        assertEquals("demo", saved.getId());
        // Either node may win the race, so both are accepted.
        assertTrue(standIns.nodes.get(0).address().equals(saved.getTcpAddress())
                || standIns.nodes.get(1).address().equals(saved.getTcpAddress()));
        assertEquals(standIns.api.baseUrl(), AppConfig.baseUrl);
        // The running flag is cleared once the race ends.
        assertFalse(GroupCallback.getInstance().running.get());
    }

    @Test
    public void theNodeInfoHostIsFoundThroughTheHttpDns() {
        HttpDnsServer dns = HttpDnsServer.start();
        dns.put("nodeinfo.chat.test", "127.0.0.1");
        System.setProperty("wk.httpdns.url", dns.baseUrl());
        System.setProperty("wk.httpdns.account", "100001");
        System.setProperty("wk.nodeinfo.host", "nodeinfo.chat.test:" + URI.create(standIns.nodeInfo.baseUrl()).getPort());
        // Clearing the url list leaves the host property, resolved through the dns server, as the
        // way to reach node info.
        System.clearProperty("wk.nodeinfo.urls");
        try {
            // Runs application start again so it picks up the properties just set.
            RuntimeEnvironment.getApplication().onCreate();
            joinAndWait("demo");
            assertEquals(WKLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // Cleared in finally so later tests in the same JVM do not resolve through this
            // server.
            System.clearProperty("wk.httpdns.url");
            System.clearProperty("wk.httpdns.account");
            System.clearProperty("wk.nodeinfo.host");
            dns.stop();
        }
    }

    @Test
    public void unknownAndBannedIdsShowTheirToasts() {
        joinAndWait("nobody");
        assertEquals(activity.getString(R.string.id_not_exist), ShadowToast.getTextOfLatestToast());
        // Without the reset, the wait for the second join would return at once on the first toast.
        ShadowToast.reset();
        joinAndWait("banned");
        assertEquals(activity.getString(R.string.id_has_ban), ShadowToast.getTextOfLatestToast());
        assertNull(AppConfig.getBootInfo());
        // Nothing is saved and no screen opens for either ID.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void noReachableTcpNodeShowsItsToast() {
        // With every node stopped, no TCP address can win the race.
        for (standin.TcpNode node : standIns.nodes) {
            node.stop();
        }
        joinAndWait("demo");
        assertEquals(activity.getString(R.string.id_tcp_url_unable), ShadowToast.getTextOfLatestToast());
        assertNull(AppConfig.getBootInfo());
    }

    @Test
    public void languageChoiceRebuildsTheScreenInIt() {
        ActivityController<IDSettingActivity> controller = Robolectric.buildActivity(IDSettingActivity.class).setup();
        ((IdSettingBinding) controller.get().wkVBinding).languageIv.performClick();
        // The test expects item 3 of the language dialog to choose traditional Chinese.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        // Lets the queued recreation run before the locale is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(Locale.TRADITIONAL_CHINESE, controller.get().getResources().getConfiguration().getLocales().get(0));
    }

    @Test
    public void noSecondRaceWhileOneRuns() {
        GroupCallback racer = GroupCallback.getInstance();
        long tasks = racer.executor.getTaskCount();
        // Marks a race as already running, as another screen would.
        racer.running.set(true);
        try {
            binding.idEt.setText("demo");
            binding.loginTv.performClick();
            assertTrue(activity.loadingPopup.isShow());
            // The loading popup still shows, but no new task reaches the executor.
            assertEquals(tasks, racer.executor.getTaskCount());
        } finally {
            // The singleton outlives this test, so the flag must be put back.
            racer.running.set(false);
        }
    }
}
