/*
 * Drives the chat app's screens end to end under Robolectric, against local API and TCP servers.
 * Tests log a user in through loginUser, start the servers they need and point AppConfig at them.
 * They then build activities, tap what those activities show, and use Await to wait for results
 * that arrive from other threads. Process-wide singletons such as the IM instance, the UI kit
 * holder and the preferences outlive each test. So tests reset or clean up the state they depend
 * on, and some rely on a set order of setup calls before login.
 */
package upload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.base.act.WKCropImageActivity;
import com.chat.uikit.group.GroupManageActivity;
import com.chat.uikit.search.SearchUserActivity;
import com.chat.uikit.setting.WKThemeSettingActivity;
import com.chat.uikit.user.UpdateUserInfoActivity;
import com.chat.base.config.AppConfig;
import com.chat.base.config.AppPreferences;
import com.chat.base.entity.UserInfoEntity;
import com.chat.base.racing.models.BootInfo;
import com.chat.login.ui.InputLoginAuthVerifCodeActivity;
import com.chat.uikit.R;
import com.chat.uikit.TabActivity;
import com.chat.uikit.chat.ChatActivity;
import com.chat.uikit.chat.msgmodel.WKCardContent;
import com.chat.uikit.chat.ChooseChatActivity;
import com.chat.uikit.contacts.ContactsActivity;
import com.chat.uikit.contacts.NewFriendsActivity;
import com.chat.uikit.group.SavedGroupsActivity;
import com.chat.uikit.search.AddFriendsActivity;
import com.chat.uikit.search.SearchUserEntity;
import com.chat.uikit.user.UserDetailActivity;
import com.xinbida.wukongim.WKIM;
import com.xinbida.wukongim.entity.WKChannel;
import com.xinbida.wukongim.entity.WKMsg;
import com.xinbida.wukongim.msgmodel.WKTextContent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.friends.binding.AddFriendsBinding;
import app.group.ui.LocalePresenter;
import choose.ChooseChatItem;
import database.DataManager;
import session.SessionHolder;
import standin.AccountRoutes;
import standin.ApiServer;
import standin.Await;
import standin.ChatDataRoutes;
import standin.ContactRoutes;
import standin.SyncRoutes;
import standin.Taps;
import push.PushState;
import standin.TcpNode;
import t4.AnalyticsReporter;
import uikit.UIKitAppHolder;

@RunWith(RobolectricTestRunner.class)
public class DispatchCallbackTest {
    /**
     * Saves a user with a fixed uid, name, token and key into AppConfig and returns it. This way
     * onLoginSuccess and any screen that reads the stored user see the same values.
     */
    private static UserInfoEntity loginUser() {
        UserInfoEntity user = new UserInfoEntity();
        user.uid = "u1";
        user.name = "Ann";
        user.token = "tok1";
        user.rsa_public_key = "rsa-key";
        AppConfig.saveUserInfo(user);
        return user;
    }

    private static JSONObject groupMessage(String id) {
        // fastjson accepts the single-quoted keys. Each message's id doubles as its text, and the
        // channel is g1 with channel type 2.
        return JSON.parseObject("{'messageID':'" + id + "','channelID':'g1','channelType':2,'fromUID':'u2','type':1,'content':{'content':'" + id + "'}}");
    }

    @Test
    public void loginSuccessContinuesThroughTheLoginMenuToTheTabScreen() throws InterruptedException {
        UserInfoEntity user = loginUser();
        // Earlier tests' applications registered their own menus in the shared registry: start over
        // with this application's.
        AnalyticsReporter.instance.unregister("login_menus");
        // Clearing the held context and the bound uid lets the login below register them afresh.
        // onCreate then reruns the application's startup registrations.
        UIKitAppHolder.INSTANCE.context = null;
        PushState.INSTANCE.boundUid = null;
        RuntimeEnvironment.getApplication().onCreate();
        // The server knows one group, g1 named Team, with u1 as its member, so the conversation
        // sync has something to list.
        ApiServer server = ApiServer.start();
        AppConfig.baseUrl = server.baseUrl();
        server.routes(SyncRoutes.class).groups.put("g1", JSON.parseObject("{\"name\":\"Team\"}"));
        server.routes(AccountRoutes.class).groupMembers.put("g1", List.of(JSON.parseObject("{\"uid\":\"u1\"}")));
        // Saving the node's address as boot info makes the IM library connect to this node on
        // login.
        TcpNode node = TcpNode.start();
        BootInfo bootInfo = new BootInfo();
        bootInfo.setTcpAddress(node.address());
        AppConfig.saveBootInfo(bootInfo);
        Intent extras = new Intent().putExtra("uid", "u1").putExtra("phone", "123");
        InputLoginAuthVerifCodeActivity activity =
                Robolectric.buildActivity(InputLoginAuthVerifCodeActivity.class, extras).setup().get();
        // onLoginSuccess runs the rest of the login flow. Its effects are read below from the
        // preferences, the session holder and the IM managers.
        activity.onLoginSuccess(user);
        // The UI kit keeps the first application it was started with.
        Intent next = shadowOf((Application) UIKitAppHolder.INSTANCE.getContext()).getNextStartedActivity();
        // The tab screen is started from the UI kit's application, with the new-task flag set.
        assertEquals(TabActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // After login, the preference wk_lock_screen_pwd_count reads 5.
        assertEquals(5, AppPreferences.getInstance().getInt("wk_lock_screen_pwd_count", 0));
        assertEquals("tok1", SessionHolder.INSTANCE.token);
        assertEquals("rsa-key", WKIM.getInstance().getCMDManager().getRSAPublicKey());
        String key = WKIM.getInstance().getChannelManager().getChannel("u1", (byte) 1).avatarCacheKey;
        // The avatar cache key must be exactly 32 lowercase hex characters.
        assertTrue(key, key.matches("[0-9a-f]{32}"));
        // The call service has the user.
        assertEquals("u1", PushState.INSTANCE.boundUid);
        // The IM library connects as the user to the node that won the server-ID race, and syncs the
        // conversations: the user's groups, listed by name on the chats tab and the saved groups.
        Await.until(() -> node.users.containsKey("u1") && WKIM.getInstance().getConversationManager().conversations.containsKey("g1:2"));
        // The node accepted exactly one connection across login and sync.
        assertEquals(1, node.accepted.get());
        TabActivity tab = Robolectric.buildActivity(TabActivity.class).setup().get();
        // Tapping the row that shows the group name opens a chat.
        Intent team = Taps.tap(tab, "Team");
        assertEquals(ChatActivity.class.getName(), team.getComponent().getClassName());
        assertEquals(ChatActivity.class.getName(), Taps.tap(Robolectric.buildActivity(SavedGroupsActivity.class).setup().get(), "Team")
                .getComponent().getClassName());
        // Opening the chat syncs its history from the server: each message once, and a failed sync keeps the rows.
        List<JSONObject> history = new ArrayList<>(List.of(groupMessage("m1"), groupMessage("m2")));
        // The history list stays mutable, so m3, added later, is served on the next sync.
        server.routes(SyncRoutes.class).messages.put("g1:2", history);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, team).setup().get();
        // Waits until the adapter's b reaches size 2, once both messages have arrived.
        Await.until(() -> chat.adapter.b.size() == 2);
        history.add(groupMessage("m3"));
        ChatActivity again = Robolectric.buildActivity(ChatActivity.class, team).setup().get();
        // Reopening the chat brings the count to 3, not 5, because messages already stored are not
        // added twice.
        Await.until(() -> again.adapter.b.size() == 3);
        assertEquals(3, WKIM.getInstance().getMsgManager().getChannelMessages("g1", (byte) 2).size());
        node.stop();
        server.stop();
        ChatActivity offline = Robolectric.buildActivity(ChatActivity.class, team).setup().get();
        // With the server and node stopped, the 300 ms sleep lets the failing sync finish before
        // the looper is idled.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        // The failed sync leaves the three stored rows in place.
        assertEquals(3, offline.adapter.b.size());
        // The IM store outlives the test: later tests open the g1 chat empty.
        WKIM.getInstance().getMsgManager().getChannelMessages("g1", (byte) 2).forEach(msg -> WKIM.getInstance().getMsgManager().deleteWithClientMsgNO(msg.clientMsgNO));
    }

    @Test
    public void aFriendRequestFromTheNodeShowsOnNewFriendsAndDeleteRemovesIt() {
        // Only the TCP node is started here, since the friend request arrives over that
        // connection.
        UserInfoEntity user = loginUser();
        // Clearing the held context lets the login bind the UI kit to this test's application.
        UIKitAppHolder.INSTANCE.context = null;
        TcpNode node = TcpNode.start();
        BootInfo bootInfo = new BootInfo();
        bootInfo.setTcpAddress(node.address());
        AppConfig.saveBootInfo(bootInfo);
        Robolectric.buildActivity(InputLoginAuthVerifCodeActivity.class, new Intent().putExtra("uid", "u1")).setup().get().onLoginSuccess(user);
        Await.until(() -> node.users.containsKey("u1"));
        // The node pushes a friend-request command to u1's connection, and the app stores it in
        // apply_tab.
        node.deliver("u1", JSON.parseObject("{cmd:'friendRequest',param:{apply_uid:'u5',apply_name:'Eve',remark:'Hi Ann'}}"));
        // Waits until exactly one apply_tab row exists for the requester.
        Await.until(() -> DatabaseUtils.queryNumEntries(DataManager.instance.getDb(), "apply_tab", "apply_uid=?", new String[]{"u5"}) == 1);
        // The node is stopped once the row exists, so the screens below work from the database
        // alone.
        node.stop();
        Intent opened = Taps.tap(Robolectric.buildActivity(ContactsActivity.class).setup().get(), "New friends");
        NewFriendsActivity requests = Robolectric.buildActivity(NewFriendsActivity.class, opened).setup().get();
        // The row shows the requester's name, two spaces and then the remark. A long click opens
        // the row's menu.
        assertTrue(Taps.find(requests, "Eve  Hi Ann").get(0).performLongClick());
        ((ViewGroup) requests.menu.popup.getContentView()).getChildAt(0).performClick();
        // After the menu's first item runs, no view shows the requester's name, and the database
        // row is gone.
        assertTrue(Taps.find(requests, "Eve").isEmpty());
        assertEquals(0, DatabaseUtils.queryNumEntries(DataManager.instance.getDb(), "apply_tab", "apply_uid=?", new String[]{"u5"}));
    }

    @Test
    public void addFriendRowOpensTheApplyDialogAndTheUserDetail() {
        // loginUser supplies the name that the apply dialog puts in its default remark.
        loginUser();
        AddFriendsActivity activity = Robolectric.buildActivity(AddFriendsActivity.class).setup().get();
        SearchUserEntity entity = new SearchUserEntity();
        entity.showApply = true;
        entity.data = new SearchUserEntity.Data();
        entity.data.uid = "u2";
        entity.data.vercode = "vc2";
        entity.data.name = "Bob";
        // Because showApply is set, the row shows an apply button.
        activity.showSearchResult(entity);
        activity.findViewById(R.id.applyBtn).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        EditText remark = (EditText) shadowOf(dialog).getView();
        assertEquals("I am Ann", remark.getText().toString());

        activity.findViewById(R.id.avatarView).performClick();
        // The avatar opens the user detail screen with the uid, isFriend set to false, and the
        // vercode extra.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("u2", detail.getStringExtra("uid"));
        assertFalse(detail.getBooleanExtra("isFriend", true));
        assertEquals("vc2", detail.getStringExtra("vercode"));

        // OK sends the request; once the server took it, the row no longer offers apply.
        ApiServer server = ApiServer.start();
        AppConfig.baseUrl = server.baseUrl();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Waits until the server has taken the request and the row no longer offers apply.
        Await.until(() -> !entity.showApply);
        server.stop();
        // The apply button has left the layout.
        assertNull(activity.findViewById(R.id.applyBtn));
        // The server recorded the remark and vercode that the dialog sent.
        assertEquals("I am Ann", ChatDataRoutes.current.applies.get(0).getString("remark"));
        assertEquals("vc2", ChatDataRoutes.current.applies.get(0).getString("vercode"));
        // A row without the apply offer opens the chat with the user.
        Intent chat = Taps.tap(activity, "Bob");
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("u2", chat.getStringExtra("channelId"));
    }

    @Test
    public void userDetailCopiesTheUidAndSendsTheUsersCardToAChosenChat() {
        // No login is needed here: the detail screen is built from the uid extra alone.
        UserDetailActivity detail = Robolectric.buildActivity(UserDetailActivity.class, new Intent().putExtra("uid", "u2")).setup().get();
        // Long-pressing the uid text opens a menu whose first item copies the uid.
        assertTrue(Taps.find(detail, "u2").get(0).performLongClick());
        ((ViewGroup) detail.menu.popup.getContentView()).getChildAt(0).performClick();
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("u2", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // A toast confirms the copy.
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());

        // Clearing the conversations and then sending one message leaves g4 as the only chat to
        // choose.
        WKIM.getInstance().getConversationManager().conversations.clear();
        WKIM.getInstance().getMsgManager().send(new WKTextContent("hi"), new WKChannel("g4", (byte) 2));
        Taps.tap(detail, "Send card");
        // Send card starts the chat chooser from the application context, so the intent is read
        // from the application's shadow.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ChooseChatActivity choose = Robolectric.buildActivity(ChooseChatActivity.class, intent).setup().get();
        Taps.tap(choose, "g4");
        choose.sureBtn.performClick();
        // Confirming the dialog sends the card, and idling the looper lets it reach the
        // conversation.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Conversations are keyed by channel id and channel type joined with a colon, as in
        // "g4:2".
        WKMsg sent = WKIM.getInstance().getConversationManager().conversations.get("g4:2").getWkMsg();
        assertEquals("u2", ((WKCardContent) sent.baseContentMsgModel).uid);
    }

    @Test
    public void chooseChatCountsTicksAndRollsBackTheTenth() {
        // Ten conversations, ch0 to ch9, are created by sending one message to each.
        WKIM.getInstance().getConversationManager().conversations.clear();
        for (int i = 0; i < 10; i++) {
            WKIM.getInstance().getMsgManager().send(new WKTextContent("hi"), new WKChannel("ch" + i, (byte) 2));
        }
        ChooseChatActivity activity = Robolectric.buildActivity(ChooseChatActivity.class).setup().get();
        List<Object> payloads = new ArrayList<>();
        // The observer records the payload of each change, so the test can tell a tick rollback
        // from an item update.
        activity.adapter.registerAdapterDataObserver((start, count, payload) -> payloads.add(payload));
        for (int i = 0; i < 9; i++) {
            Taps.tap(activity, "ch" + i);
        }
        // A ticked row gets a "✓ " prefix, and the confirm button shows the count.
        assertEquals("✓ ch0", ((TextView) Taps.find(activity, "ch0").get(0)).getText().toString());
        assertEquals(activity.getString(R.string.sure) + "(9)", activity.sureBtn.getText().toString());
        assertEquals(View.VISIBLE, activity.sureBtn.getVisibility());
        // A tenth tick is rolled back: the row shows no tick, the last change carries a null
        // payload, a dialog appears, and the count stays at 9.
        Taps.tap(activity, "ch9");
        assertEquals("ch9", ((TextView) Taps.find(activity, "ch9").get(0)).getText().toString());
        assertEquals(null, payloads.get(payloads.size() - 1));
        assertNotNull(ShadowAlertDialog.getLatestDialog());
        assertEquals(activity.getString(R.string.sure) + "(9)", activity.sureBtn.getText().toString());
        // Unticking ch0 sends a change whose payload is that row's item.
        Taps.tap(activity, "ch0");
        assertEquals("ch0", ((ChooseChatItem) payloads.get(payloads.size() - 1)).channel.channelID);
    }

    @Test
    public void resultsReachTheirScreens() throws Exception {
        WKThemeSettingActivity theme = Robolectric.buildActivity(WKThemeSettingActivity.class).setup().get();
        // The dark switch stores wk_dark_theme in the preferences.
        theme.darkSwitch.performClick();
        assertTrue(AppPreferences.getInstance().getBoolean("wk_dark_theme", false));
        // Screens started after the switch are dark.
        theme = Robolectric.buildActivity(WKThemeSettingActivity.class).setup().get();
        // A screen built after the switch resolves isLightTheme to false.
        assertFalse(theme.obtainStyledAttributes(new int[]{android.R.attr.isLightTheme}).getBoolean(0, true));

        ApiServer server = ApiServer.start();
        AppConfig.baseUrl = server.baseUrl();
        // The server holds u1 with phone 555, which SearchUserActivity then looks up through its
        // phone extra.
        ContactRoutes.current.users.put("u1", JSON.parseObject("{uid:'u1',name:'Ann',phone:'555'}"));
        SearchUserActivity search = Robolectric.buildActivity(SearchUserActivity.class,
                new Intent().putExtra("phone", "555")).setup().get();
        Await.until(() -> !search.userList.isEmpty());
        assertEquals("Ann", search.userList.get(0).data.name);
        // The found user is offered apply, and the apply button is present.
        assertTrue(search.userList.get(0).showApply);
        assertNotNull(search.findViewById(R.id.applyBtn));
        // The avatar opens a screen that carries the found uid.
        search.findViewById(R.id.avatarIv).performClick();
        assertEquals("u1", shadowOf(search).getNextStartedActivity().getStringExtra("uid"));
        AddFriendsActivity add = Robolectric.buildActivity(AddFriendsActivity.class).setup().get();
        EditText searchEt = ((AddFriendsBinding) add.wkVBinding).searchEt;
        searchEt.setText("u1");
        // The search action on the field runs a search with its text.
        searchEt.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Await.until(() -> !add.userList.isEmpty());
        assertEquals("u1", add.userList.get(0).data.uid);

        // A temporary file holding three bytes is given as the photo path.
        File photo = File.createTempFile("photo", ".png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        WKCropImageActivity crop = Robolectric.buildActivity(WKCropImageActivity.class,
                new Intent().putExtra("path", photo.getPath())).setup().get();
        crop.sureBtn.performClick();
        // The confirm button sets a result whose path names a file with the same bytes, and then
        // finishes the screen.
        String cut = shadowOf(crop).getResultIntent().getStringExtra("path");
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(new File(cut).toPath()));
        assertTrue(crop.isFinishing());

        loginUser();
        UpdateUserInfoActivity profile = Robolectric.buildActivity(UpdateUserInfoActivity.class,
                new Intent().putExtra("key", "name").putExtra("value", "Ann")).setup().get();
        // The done action saves the new name to the server and finishes the screen.
        profile.contentEt.setText("Bo");
        profile.contentEt.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Await.until(profile::isFinishing);
        // The server's record now holds the new name.
        assertEquals("Bo", ContactRoutes.current.users.get("u1").getString("name"));
        server.stop();

        GroupManageActivity manage = Robolectric.buildActivity(GroupManageActivity.class).setup().get();
        // Passing a result of 200 to a DispatchCallback over the presenter finishes the screen and
        // opens the tab screen.
        new DispatchCallback(manage.presenter, 1).onResult(200, "");
        assertTrue(manage.isFinishing());
        assertEquals(TabActivity.class.getName(), shadowOf(manage).getNextStartedActivity().getComponent().getClassName());
    }
}
