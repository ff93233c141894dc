/*
 * Checks that GroupInfoCallback passes successful channel-info, QR-code and member results to a
 * ChannelPresenter's view and shows failure messages as toasts. It then runs the group detail,
 * mute and manage screens end to end against an ApiServer. The route tables (SyncRoutes,
 * AccountRoutes, ChatDataRoutes) are seeded before a screen starts and read afterwards. The shared
 * view stub writes every call it receives into calls as a string, so tests can assert the order of
 * view calls and their absence. Each screen test points AppConfig.baseUrl at a freshly started
 * server before building any activity, and waits with Await.until because the responses arrive
 * asynchronously.
 */
package app.group.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.config.AppConfig;
import com.chat.uikit.TabActivity;
import com.chat.uikit.group.GroupDetailActivity;
import com.chat.uikit.group.GroupManageActivity;
import com.chat.uikit.group.SingleMuteActivity;
import com.chat.uikit.group.TransferOwnerActivity;
import com.chat.base.act.WKCropImageActivity;
import com.chat.base.glide.ChooseResult;
import com.xinbida.wukongim.WKIM;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.channel.ChannelPresenter;
import media.MediaPicker;
import standin.AccountRoutes;
import standin.ApiServer;
import standin.Await;
import standin.ChatDataRoutes;
import standin.SyncRoutes;
import standin.Taps;

@RunWith(RobolectricTestRunner.class)
public class GroupCallbacksTest {
    /**
     * Log of view calls in arrival order; JUnit builds a new test instance per test method, so
     * every test starts with it empty.
     */
    private final List<String> calls = new ArrayList<>();
    private final ChannelInfoView view = new ChannelInfoView() {
        @Override
        public void refreshChannelInfo() {
            calls.add("refresh");
        }

        @Override
        public void onQrCodeLoaded(int day, String qrcode, String expire) {
            // The three QR arguments are joined in order, so (2, "g1", "x") is logged as "updated
            // 2 g1 x".
            calls.add("updated " + day + " " + qrcode + " " + expire);
        }

        @Override
        public void showMembers(List list) {
            // Only the size is logged, so a singleton list gives "members 1".
            calls.add("members " + list.size());
        }
    };

    @Test
    public void successesReachTheViewAndFailuresAreShown() {
        GroupInfoCallback callback = new GroupInfoCallback(new ChannelPresenter(view));
        // Status 200 counts as success even when the channel info itself is null; the view still
        // gets a refresh.
        callback.onChannelInfoResult(200, "", null);
        callback.onQrCodeResult(200, "", 2, "g1", "x");
        // Unlike the other two callbacks, this one takes the message and list first and the status
        // code last.
        callback.onMembersResult("", Collections.singletonList("m"), 200);
        assertEquals(List.of("refresh", "updated 2 g1 x", "members 1"), calls);
        // A 500 with a null list goes to a toast showing the server's message.
        callback.onMembersResult("no members", null, 500);
        assertEquals("no members", ShadowToast.getTextOfLatestToast());
        // The general result path shows the message of a non-200 status the same way.
        callback.onResult(403, "not allowed");
        assertEquals("not allowed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failuresWithTheViewGoneAreShownOnlyForChannelInfo() {
        ChannelPresenter presenter = new ChannelPresenter(view);
        // An empty weak reference makes the presenter behave as if its view had been collected,
        // without destroying anything.
        presenter.viewRef = new WeakReference<>(null);
        GroupInfoCallback callback = new GroupInfoCallback(presenter);
        callback.onQrCodeResult(500, "lost", 2, "g1", "x");
        // A QR-code failure with no view is dropped silently, so no toast has been shown at all.
        assertNull(ShadowToast.getTextOfLatestToast());
        callback.onChannelInfoResult(500, "info failed", null);
        assertEquals("info failed", ShadowToast.getTextOfLatestToast());
        // With the view unreachable, neither call reached the stub.
        assertTrue(calls.isEmpty());
    }

    @Test
    public void detailScreenShowsTheGroupItsMembersAndItsQrCode() {
        ApiServer server = ApiServer.start();
        AppConfig.baseUrl = server.baseUrl();
        // The group's name is what the detail screen's title must end up showing.
        SyncRoutes.current.groups.put("g8", JSONObject.parseObject("{\"name\":\"Hikers\"}"));
        AccountRoutes.current.groupMembers.put("g8", List.of(JSONObject.parseObject("{\"uid\":\"u1\",\"name\":\"Ann\"}"),
                JSONObject.parseObject("{\"uid\":\"u2\",\"name\":\"Bo\"}")));
        GroupDetailActivity detail = Robolectric.buildActivity(GroupDetailActivity.class,
                new Intent().putExtra("groupNo", "g8")).setup().get();
        // Three separate responses fill the title, the member list and the QR text, so the wait
        // covers all of them.
        Await.until(() -> "Hikers".equals(detail.titleTv.getText().toString()) && detail.members != null
                && detail.qrCodeTv.getText().length() > 0);
        // One child view is added per seeded member, two here.
        assertEquals(2, detail.membersLayout.getChildCount());
        // A tapped member opens the mute screen; a chosen time mutes them and closes it.
        Intent mute = Taps.tap(detail, "Bo");
        // The tapped row's intent carries that member's uid.
        assertEquals("u2", mute.getStringExtra("uid"));
        SingleMuteActivity muteScreen = Robolectric.buildActivity(SingleMuteActivity.class, mute).setup().get();
        Taps.tap(muteScreen, "1 hour");
        Await.until(muteScreen::isFinishing);
        // The first member action the server recorded for g8 is the mute just chosen.
        JSONObject action = ChatDataRoutes.current.memberActions.get("g8").get(0);
        assertEquals("u2", action.getString("member_uid"));
        // The "1 hour" choice is sent as key 1.
        assertEquals(1, action.getIntValue("key"));
        // The first line of the QR text holds the code; everything from "qrcode/" onward is the
        // key under which the server stored it.
        String code = detail.qrCodeTv.getText().toString().split("\n")[0];
        assertEquals("g8", ChatDataRoutes.current.qrcodes.get(code.substring(code.indexOf("qrcode/"))).getJSONObject("data").getString("group_no"));
        // An unknown group's requests fail and their messages are shown.
        Robolectric.buildActivity(GroupDetailActivity.class, new Intent().putExtra("groupNo", "g9")).setup();
        // For an unseeded group both the channel and the group request fail, each with its own
        // message shown.
        Await.until(() -> ShadowToast.showedToast("channel not found") && ShadowToast.showedToast("group not found"));
        server.stop();
    }

    @Test
    public void detailAndManageScreensLeadToTheMemberScreensAndAChosenAvatarToTheCrop() throws Exception {
        ApiServer server = ApiServer.start();
        AppConfig.baseUrl = server.baseUrl();
        // No group is seeded here; the menu entries still open their screens with the group number
        // passed through.
        GroupDetailActivity detail = Robolectric.buildActivity(GroupDetailActivity.class, new Intent().putExtra("groupNo", "g5")).setup().get();
        assertEquals("g5", Taps.tap(detail, "Remove members").getStringExtra("groupId"));
        Intent manage = Taps.tap(detail, "Manage group");
        GroupManageActivity manageScreen = Robolectric.buildActivity(GroupManageActivity.class, manage).setup().get();
        Intent transfer = Taps.tap(manageScreen, "Transfer ownership");
        assertEquals(TransferOwnerActivity.class.getName(), transfer.getComponent().getClassName());
        assertEquals("g5", transfer.getStringExtra("groupId"));

        Taps.tap(detail, "Group avatar");
        File photo = File.createTempFile("group", ".png");
        // Delivering a chosen file to MediaPicker.chooser plays the part of the user picking a
        // photo after the avatar tap.
        MediaPicker.chooser.deliver(new ArrayList<>(List.of(new ChooseResult(photo.getPath()))));
        // The choice leads straight to the crop screen, which receives the picked file's path.
        Intent crop = shadowOf(detail).getNextStartedActivity();
        assertEquals(WKCropImageActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(photo.getPath(), crop.getStringExtra("path"));
        server.stop();
    }

    @Test
    public void manageSwitchesSaveTheSettingAndARefusalRevertsAndWritesTheFlagLocally() {
        ApiServer server = ApiServer.start();
        AppConfig.baseUrl = server.baseUrl();
        // An empty group entry is enough for the manage screen to load.
        SyncRoutes.current.groups.put("g7", new JSONObject());
        Intent intent = new Intent().putExtra("groupNo", "g7");
        GroupManageActivity activity = Robolectric.buildActivity(GroupManageActivity.class, intent).setup().get();
        activity.forbiddenSwitch.performClick();
        // The switch change is sent under the key "group/g7"; the wait ends once the server has
        // stored it.
        Await.until(() -> ChatDataRoutes.current.settings.containsKey("group/g7"));
        assertEquals(1, ChatDataRoutes.current.settings.get("group/g7").getIntValue("forbidden"));
        assertTrue(activity.forbiddenSwitch.isChecked());
        // A setting the server accepts leaves the local channel store without a g7 channel of type
        // 2.
        assertNull(WKIM.getInstance().getChannelManager().getChannel("g7", (byte) 2));

        // A refused flag change leaves the switch and the local flag as they were.
        WKIM.getInstance().getChannelManager().getOrCreate("g7", (byte) 2).flag = 1;
        // The switch is checked before the server stops, so the following click turns it off and
        // its request fails.
        activity.flagSwitch.setChecked(true);
        server.stop();
        activity.flagSwitch.performClick();
        // Any toast is taken as the sign that the failed request has been handled.
        Await.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(activity.flagSwitch.isChecked());
        assertEquals(1, WKIM.getInstance().getChannelManager().getChannel("g7", (byte) 2).flag);
    }

    @Test
    public void leavingAGroupClosesTheManageScreenForTheTabScreenAndARefusalIsShown() {
        ApiServer server = ApiServer.start();
        AppConfig.baseUrl = server.baseUrl();
        SyncRoutes.current.groups.put("g6", new JSONObject());
        GroupManageActivity activity = Robolectric.buildActivity(GroupManageActivity.class, new Intent().putExtra("groupNo", "g6")).setup().get();
        activity.exitBtn.performClick();
        Await.until(activity::isFinishing);
        // After leaving, the tab screen is started in place of the manage screen.
        assertEquals(TabActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(SyncRoutes.current.groups.containsKey("g6"));
        // Disbanding a group the server no longer has is refused, and the refusal's message is
        // shown.
        activity.disbandBtn.performClick();
        Await.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("group not found", ShadowToast.getTextOfLatestToast());
        server.stop();
    }
}
