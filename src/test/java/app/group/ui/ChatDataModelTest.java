/*
 * Exercises ChatDataModel against the routes of the server held by the ApiServerRule: group member
 * sync, friend sync started by opening TabActivity, and setting and member-action updates. It also
 * covers the scan flow, in which WKScanActivity and handleScanResult send a scanned text to a web
 * view, a user detail screen, a plain-text result screen or an invalid-code toast. Requests
 * complete asynchronously, so callback codes are collected in lists and polled with Await. Started
 * activities are read from the Robolectric shadow of the activity that launched them.
 */
package app.group.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.act.WKWebViewActivity;
import com.chat.base.base.WKBaseModel;
import com.chat.base.config.AppConfig;
import com.chat.base.config.PreferenceStore;
import com.chat.base.entity.UserInfoEntity;
import com.chat.base.racing.models.BootInfo;
import com.chat.scan.WKScanActivity;
import com.chat.scan.WKScanOtherResultActivity;
import com.chat.uikit.TabActivity;
import com.chat.uikit.contacts.ChooseContactsActivity;
import com.chat.uikit.user.UserDetailActivity;
import com.xinbida.wukongim.WKIM;
import com.xinbida.wukongim.entity.WKChannelMember;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.callback.DispatchCallback;
import app.chat.ui.ChatHelper;
import app.qrcode.QrCodeApi;
import app.scan.ScanContext;
import app.scanrequest.ScanRequestCallback;
import standin.AccountRoutes;
import standin.ApiServerRule;
import standin.Await;
import standin.ChatDataRoutes;
import standin.SyncRoutes;
import standin.Taps;

@RunWith(RobolectricTestRunner.class)
public class ChatDataModelTest {
    @Rule
    public final ApiServerRule api = new ApiServerRule();
    private WKScanActivity scanner;

    @Before
    public void setUp() {
        // A fresh scanner per test matters because several tests check what it started and whether
        // it is finishing.
        scanner = Robolectric.buildActivity(WKScanActivity.class).setup().get();
    }

    private static JSONObject member(String uid, long version, int robot) {
        // The username "helper" and the vercode "code-<uid>" differ from every other field, so the
        // assertions can tell which JSON field each stored value came from.
        return JSONObject.parseObject("{\"uid\":\"" + uid + "\",\"group_no\":\"g7\",\"name\":\"n\",\"username\":\"helper\","
                + "\"robot\":" + robot + ",\"version\":" + version + ",\"vercode\":\"code-" + uid + "\"}");
    }

    @Test
    public void syncGroupMembersSavesTheNewerMembersConverted() {
        WKChannelMember stored = new WKChannelMember();
        stored.channelID = "g7";
        stored.channelType = 2;
        stored.memberUID = "u1";
        stored.memberName = "kept";
        stored.version = 3;
        // The stored u1 has version 3, the same as the server's copy, so the sync must leave its
        // name "kept". The bot at version 5 is new and gets saved.
        WKIM.getInstance().getChannelMembersManager().save(stored);
        List<JSONObject> members = new ArrayList<>();
        members.add(member("u1", 3, 0));
        members.add(member("bot", 5, 1));
        AccountRoutes.current.groupMembers.put("g7", members);

        List<Integer> codes = new ArrayList<>();
        new ChatDataModel(1).syncGroupMembers("g7", (code, msg) -> codes.add(code));
        Await.until(() -> !codes.isEmpty());

        // A single 200 means the callback ran exactly once for the whole sync.
        assertEquals(List.of(200), codes);
        WKChannelMember bot = WKIM.getInstance().getChannelMembersManager().getMember("g7", (byte) 2, "bot");
        assertEquals("helper", bot.memberName);
        assertEquals(5, bot.version);
        // The member's vercode is stored under the extraMap key "code", and its username becomes
        // memberName.
        assertEquals("code-bot", bot.extraMap.get("code"));
        assertEquals("kept", WKIM.getInstance().getChannelMembersManager().getMember("g7", (byte) 2, "u1").memberName);
    }

    @Test
    public void theTabScreenSyncsFriendsFromTheStoredVersionAndKeepsTheNewest() {
        UserInfoEntity me = new UserInfoEntity();
        me.uid = "me";
        AppConfig.saveUserInfo(me);
        // The sync starts from the stored version 4 under the uid-based key. f1 at version 4 is
        // not newer and is not saved, f2 at 6 is saved, and the stored version moves to the
        // highest seen, 6.
        PreferenceStore.getInstance().preferences.edit().putLong("me_friend_sync_version", 4).apply();
        ChatDataRoutes.current.friends.add(JSONObject.parseObject("{\"uid\":\"f1\",\"version\":4}"));
        ChatDataRoutes.current.friends.add(JSONObject.parseObject("{\"uid\":\"f2\",\"name\":\"Fay\",\"version\":6,\"be_blacklist\":1,\"follow\":1}"));
        ChatDataRoutes.current.friends.add(JSONObject.parseObject("{\"uid\":\"f3\",\"version\":5,\"follow\":1,\"is_deleted\":1}"));
        Robolectric.buildActivity(TabActivity.class).setup();
        Await.until(() -> PreferenceStore.getInstance().preferences.getLong("me_friend_sync_version", 0) == 6);
        assertEquals("Fay", WKIM.getInstance().getChannelManager().getChannel("f2", (byte) 1).channelName);
        assertNull(WKIM.getInstance().getChannelManager().getChannel("f1", (byte) 1));
        // be_blacklist 1 on f2 shows up as blacklisted, while it is not marked deleted.
        assertTrue(ChatHelper.isBlacklisted("f2"));
        assertFalse(ChatHelper.isDeleted("f2"));
        // The contact picker lists the friends the sync brought, not the deleted one.
        ChooseContactsActivity picker = Robolectric.buildActivity(ChooseContactsActivity.class).setup().get();
        assertEquals(1, Taps.find(picker, "Fay").size());
        assertTrue(Taps.find(picker, "f3").isEmpty());
    }

    @Test
    public void settingsAndMemberActionsReachTheServerAndTheirCallbacks() {
        List<Integer> codes = new ArrayList<>();
        ChatDataModel model = new ChatDataModel();
        // The group must exist on the server for updateGroupSetting to succeed; g0 is never added,
        // which gives the 404 below.
        SyncRoutes.current.groups.put("g7", new JSONObject());
        model.updateGroupSetting("g7", "mute", 1, (code, msg) -> codes.add(code));
        model.updateFriendSetting("f2", "top", 1, (code, msg) -> codes.add(code));
        model.updateMemberAction("g7", "u3", 2, 5, (code, msg) -> codes.add(code));
        Await.until(() -> codes.size() == 3);
        // The three requests run concurrently, and the check does not depend on their order
        // because all expect 200.
        assertEquals(List.of(200, 200, 200), codes);
        assertEquals(1, ChatDataRoutes.current.settings.get("group/g7").getIntValue("mute"));
        assertEquals(1, ChatDataRoutes.current.settings.get("friend/f2").getIntValue("top"));
        // The member action for g7 records member_uid u3 and key 5.
        JSONObject action = ChatDataRoutes.current.memberActions.get("g7").get(0);
        assertEquals("u3", action.getString("member_uid"));
        assertEquals(5, action.getIntValue("key"));
        // A group the server does not know is refused.
        model.updateGroupSetting("g0", "mute", 1, (code, msg) -> codes.add(code));
        Await.until(() -> codes.size() == 4);
        assertEquals(404, (int) codes.get(3));
    }

    @Test
    public void anAppCodeWithTheLicenseIdAsksTheScanApi() {
        BootInfo bootInfo = new BootInfo();
        // The last character of the base URL is dropped before it is saved, and the request below
        // appends "/v1/qrcode/abc" to it.
        bootInfo.setApiUrl(api.server.baseUrl().substring(0, api.server.baseUrl().length() - 1));
        AppConfig.saveBootInfo(bootInfo);
        ChatDataRoutes.current.qrcodes.put("qrcode/abc", JSONObject.parseObject("{\"type\":\"userInfo\",\"data\":{\"uid\":\"u5\"}}"));
        // This scanned path carries a license_id, and the test expects the invalid-code toast
        // instead of a request.
        scanner.onScanResultCallback("/v1/qrcode/abc?license_id=0000000000000000");
        assertEquals("Invalid QR code", ShadowToast.getTextOfLatestToast());

        // A code that passes the check asks the scan API for what it stands for.
        ChatDataModel model = new ChatDataModel();
        // The DispatchCallback on the scanner handles the reply. The route answers with type
        // userInfo and uid u5, which must open UserDetailActivity with that uid and finish the
        // scanner.
        model.handler = new DispatchCallback(scanner, 24);
        model.request(WKBaseModel.createService(QrCodeApi.class).getScanResult(bootInfo.getApiUrl() + "/v1/qrcode/abc"),
                new ScanRequestCallback(model, 12, scanner, false));
        Await.until(() -> shadowOf(scanner).peekNextStartedActivity() != null);
        Intent intent = shadowOf(scanner).getNextStartedActivity();
        assertEquals(UserDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("u5", intent.getStringExtra("uid"));
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void webAddressesOpenTheWebViewAndOtherTextTheResultScreen() {
        ChatDataModel model = new ChatDataModel();
        // A web address opens WKWebViewActivity with the same text in the "url" extra and finishes
        // the scanner.
        scanner.onScanResultCallback("https://example.org/x");
        Intent web = shadowOf(scanner).getNextStartedActivity();
        assertEquals(WKWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://example.org/x", web.getStringExtra("url"));
        assertTrue(scanner.isFinishing());

        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        // The result screen is started from other, the activity inside the ScanContext, not from
        // the scanner.
        model.handleScanResult(scanner, "plain words", new DispatchCallback(new ScanContext(other), 1));
        Intent text = shadowOf(other).getNextStartedActivity();
        assertEquals(WKScanOtherResultActivity.class.getName(), text.getComponent().getClassName());
        assertEquals("plain words", text.getStringExtra("result"));
    }

    @Test
    public void emptyTextShowsTheInvalidCodeToast() {
        // Empty text shows the toast and starts nothing.
        scanner.onScanResultCallback("");
        assertEquals("Invalid QR code", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(scanner).getNextStartedActivity());
    }
}
