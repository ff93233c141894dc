package com.chat.uikit.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.text.Spanned;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.config.AppConfig;
import com.chat.base.entity.UserInfoEntity;
import com.chat.base.ui.components.SwitchView;
import com.chat.redenvelop.RedEnvelopeDetailActivity;
import com.chat.redenvelop.model.RedEnvelopContent;
import com.chat.uikit.R;
import com.chat.uikit.group.ChooseVideoCallMembersActivity;
import com.chat.uikit.group.GroupDetailActivity;
import com.chat.uikit.search.SearchUserActivity;
import com.tencent.cloud.tuikit.engine.call.TUICallDefine;
import com.tencent.cloud.tuikit.engine.call.TUICallEngine;
import com.tencent.qcloud.tuicore.TUILogin;
import com.xinbida.wukongim.WKIM;
import com.xinbida.wukongim.entity.WKMsg;
import com.xinbida.wukongim.entity.WKChannel;
import com.xinbida.wukongim.manager.ConnectionManager;
import com.xinbida.wukongim.msgmodel.WKMessageContent;
import com.xinbida.wukongim.msgmodel.WKMsgEntity;
import com.xinbida.wukongim.msgmodel.WKTextContent;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.chat.ui.LongPressListener;
import app.util.NormalClickableSpan;
import data.DataManager;
import standin.AccountRoutes;
import standin.ApiServerRule;
import standin.Await;
import standin.ChatDataRoutes;
import standin.ChatRoutes;
import standin.RedEnvelopeRoutes;
import standin.SyncRoutes;
import standin.Taps;
import standin.TcpNode;

/** The chat screen as a user reaches it: opened on a channel whose messages the IM library keeps. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    @Rule
    public final ApiServerRule api = new ApiServerRule();
    /**
     * Reassigned by every open; the row, text and flameSwitch helpers read whichever screen was
     * built last.
     */
    private ChatActivity chat;

    @Before
    public void logIn() {
        UserInfoEntity me = new UserInfoEntity();
        me.uid = "me";
        AppConfig.saveUserInfo(me);
    }

    /**
     * The client number is built from nanoTime so each message built in a test gets its own.
     */
    private static WKMsg message(String fromUid, WKMessageContent content) {
        WKMsg msg = new WKMsg();
        msg.clientMsgNO = "c" + System.nanoTime();
        msg.fromUID = fromUid;
        // The message type is copied from the content so the row built for it matches the content.
        msg.type = content.type;
        msg.baseContentMsgModel = content;
        return msg;
    }

    /**
     * Messages are stored as channel type 1 in the channel before the screen is built, so they are
     * already there when the screen loads; opening again builds a new screen on current state.
     */
    private void open(String channelId, WKMsg... messages) {
        for (WKMsg msg : messages) {
            msg.channelID = channelId;
            msg.channelType = 1;
            WKIM.getInstance().getMsgManager().sendMessage(msg);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("channelId", channelId).putExtra("channelType", (byte) 1);
        chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    @Test
    public void groupChatSyncsItsMembersAndItsTitleOpensTheGroupDetailAndItsCallChoosesTheMembers() {
        // The server lists one member, Ann, for group gchat.
        api.server.routes(AccountRoutes.class).groupMembers.put("gchat",
                List.of(JSONObject.parseObject("{\"uid\":\"u1\",\"name\":\"Ann\",\"group_no\":\"gchat\",\"version\":1}")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("channelId", "gchat").putExtra("channelType", (byte) 2);
        chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        // For a group, tapping the title opens the group detail with the group number.
        chat.titleTv.performClick();
        Intent detail = shadowOf(chat).getNextStartedActivity();
        assertEquals(GroupDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("gchat", detail.getStringExtra("groupNo"));
        // In a group, the call button opens member selection rather than calling directly.
        chat.findViewById(R.id.callBtn).performClick();
        Intent call = shadowOf(chat).getNextStartedActivity();
        assertEquals(ChooseVideoCallMembersActivity.class.getName(), call.getComponent().getClassName());
        assertEquals("gchat", call.getStringExtra("groupId"));
        // Member sync runs in the background; the wait ends once the store holds the one member.
        Await.until(() -> WKIM.getInstance().getChannelMembersManager().getMembers("gchat", (byte) 2).size() == 1);
        assertEquals("Ann", WKIM.getInstance().getChannelMembersManager().getMembers("gchat", (byte) 2).get(0).memberName);
    }

    private View row(int position) {
        // Positions follow the list's laid-out children, so they only match message order while
        // every row is on screen.
        return ((ViewGroup) chat.findViewById(R.id.recyclerView)).getChildAt(position);
    }

    private TextView text(int position) {
        return row(position).findViewById(R.id.contentTv);
    }

    /** Touches and long-presses the view, then chooses the menu entry labelled so. */
    private void longPressAndChoose(View view, String label) {
        // A down event at (10, 10) comes first so the view has a touch point when the long click
        // fires.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertTrue(view.performLongClick());
        // The menu entries are the TextView children of the popup's content view, reached through
        // the listener's owner.
        ViewGroup menu = (ViewGroup) ((LongPressListener) shadowOf(view).getOnLongClickListener()).owner.popup.getContentView();
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (((TextView) menu.getChildAt(i)).getText().toString().equals(label)) {
                menu.getChildAt(i).performClick();
                return;
            }
        }
        // A missing label fails the test instead of silently choosing nothing.
        throw new AssertionError("no menu entry " + label);
    }

    @Test
    public void envelopeAndTextRowsShowAndATapOnTheEnvelopeClaimsIt() {
        // Envelope p1 from u2 holds 300 over 3 shares; one claim below leaves 200, so a share is
        // 100.
        RedEnvelopeRoutes.current.add("p1", "u2", 300, 3);
        RedEnvelopContent content = new RedEnvelopContent();
        content.packet = new RedEnvelopContent.Packet();
        content.packet.packet_no = "p1";
        content.packet.status = "ONGOING";
        content.packet.channel_type = 1;
        WKMsg envelope = message("u2", content);
        // Only this message has a messageID, which is why the pending read list below holds just
        // "m1".
        envelope.messageID = "m1";
        open("u2", envelope, message("u2", new WKTextContent("hello")));

        assertEquals(2, ((ViewGroup) chat.findViewById(R.id.recyclerView)).getChildCount());
        assertEquals("hello", text(1).getText().toString());
        // Shown received messages wait for the next read-receipt batch.
        assertEquals(List.of("m1"), chat.pendingReadMsgs);
        View bubble = row(0).findViewById(R.id.envelopeLayout);
        // Tapping the bubble opens a dialog whose open button is the first child of the content's
        // first child.
        bubble.performClick();
        Await.until(() -> ShadowDialog.getLatestDialog() != null);
        ViewGroup pop = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ((ViewGroup) pop.getChildAt(0)).getChildAt(0).performClick();
        // Idling inside the wait lets the claim's main-looper callbacks run while polling.
        Await.until(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return content.packet.claims.size() == 1;
        });
        assertEquals(200, content.packet.remain_amount);
        // After the claim the bubble shows its status label.
        assertEquals(View.VISIBLE, bubble.findViewById(R.id.tvStatus).getVisibility());
        Intent next = shadowOf(chat).getNextStartedActivity();
        assertEquals(RedEnvelopeDetailActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theComposerSendsTextRowsAndTheNodesDeliveriesShowInTheOpenChatWhereAFileOpensItsScreen() {
        TcpNode node = TcpNode.start();
        ConnectionManager connection = WKIM.getInstance().getConnectionManager();
        connection.ip = "127.0.0.1";
        // The port is taken from the node's "host:port" address.
        connection.port = Integer.parseInt(node.address().split(":")[1]);
        connection.uid = "me";
        // The connection starts before the screen opens, and the wait below ends once the node has
        // registered "me".
        connection.connection();
        open("u8");
        Await.until(() -> node.users.containsKey("me"));
        EditText field = chat.findViewById(R.id.editText);
        // Sending with an empty field adds no row.
        chat.findViewById(R.id.sendBtn).performClick();
        RecyclerView list = chat.findViewById(R.id.recyclerView);
        assertEquals(0, list.getChildCount());
        field.setText("hi u8");
        chat.findViewById(R.id.sendBtn).performClick();
        assertEquals("hi u8", text(0).getText().toString());
        // The sent text shows as a row at once and the field is cleared.
        assertEquals("", field.getText().toString());

        // In "@me try /start" the mention covers offsets 0 to 2 ("@me") and the command offsets 8
        // to 13 ("/start").
        node.deliver("me", JSONObject.parseObject("{'channelID':'u8','channelType':1,'fromUID':'u8','type':1,'content':{'content':'@me try /start',"
                + "'entities':[{'type':'mention','offset':0,'length':3,'value':'me'},{'type':'bot_command','offset':8,'length':6}]}}"));
        // This delivery becomes the envelope at index 2 and the next one the file row.
        node.deliver("me", JSONObject.parseObject("{'channelID':'u8','channelType':1,'fromUID':'u8','type':19,'content':{'packet':{'packet_no':'p8','count':1}}}"));
        node.deliver("me", JSONObject.parseObject("{'channelID':'u8','channelType':1,'fromUID':'u8','type':8,'content':{'url':'f/a.txt','name':'a.txt','size':3}}"));
        // Four rows: the sent text plus three deliveries.
        Await.until(() -> list.getChildCount() == 4);
        // Only the end is compared because the mention at the start may be rendered differently.
        assertTrue(text(1).getText().toString().endsWith("try /start"));
        assertEquals(2, WKIM.getInstance().getMsgManager().getChannelMessages("u8", (byte) 1).get(1).baseContentMsgModel.entities.size());
        assertEquals("p8", ((RedEnvelopContent) WKIM.getInstance().getMsgManager().getChannelMessages("u8", (byte) 1).get(2).baseContentMsgModel).packet.packet_no);
        // Taps.tap returns the intent started by tapping the view showing that text.
        Intent file = Taps.tap(chat, "a.txt");
        assertEquals(FileDetailActivity.class.getName(), file.getComponent().getClassName());
        assertEquals("f/a.txt", file.getStringExtra("url"));
        node.stop();
    }

    @Test
    public void aPersonChatSaysWhyItsMessagesMayNotReachThePerson() {
        // The channel is followed and has no flags, so no state note shows at first.
        WKChannel friend = WKIM.getInstance().getChannelManager().getOrCreate("u10", (byte) 1);
        friend.follow = 1;
        open("u10");
        assertEquals(View.GONE, chat.findViewById(R.id.chatStateTv).getVisibility());
        // Each change to the channel is followed by a new open so the note is built from it.
        friend.localExtra = new HashMap<>(Map.of("be_deleted", 1));
        open("u10");
        assertEquals(chat.getString(R.string.chat_deleted), ((TextView) chat.findViewById(R.id.chatStateTv)).getText().toString());
        // With both flags set, the blacklist note is shown.
        friend.localExtra.put("be_blacklist", 1);
        open("u10");
        assertEquals(chat.getString(R.string.chat_blacklisted), ((TextView) chat.findViewById(R.id.chatStateTv)).getText().toString());
        // A channel that is not followed gets the unfollowed note.
        WKIM.getInstance().getChannelManager().getOrCreate("u11", (byte) 1);
        open("u11");
        assertEquals(chat.getString(R.string.chat_unfollowed), ((TextView) chat.findViewById(R.id.chatStateTv)).getText().toString());
    }

    @Test
    public void longPressMenuAnswersCommandsDeletesLocatesAndForwardsToTheChosenChats() {
        WKTextContent content = new WKTextContent("try /start now");
        WKMsgEntity command = new WKMsgEntity();
        command.type = "bot_command";
        // Offset 4 and length 6 cover "/start" in "try /start now".
        command.offset = 4;
        command.length = 6;
        content.entities = List.of(command);
        WKMsg msg = message("u2", content);
        open("u3", msg);

        // Choosing the command entry sends "/start" as a new row.
        longPressAndChoose(text(0), "/start");
        assertEquals("/start", text(1).getText().toString());
        // The new row fades in through the list's item animator.
        RecyclerView list = chat.findViewById(R.id.recyclerView);
        assertTrue(list.getItemAnimator().g());
        // A second of main-looper time lets the new row finish appearing at full alpha.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1f, row(1).getAlpha(), 0f);

        // Locating the reply scrolls the list to its row.
        longPressAndChoose(text(1), chat.getString(R.string.locate_in_chat));
        assertTrue(list.getScrollY() > 0);
        // The list scrolls until the reply's row top is at the scroll position.
        assertEquals(row(1).getTop(), list.getScrollY());
        // Deleting the reply leaves only the original row.
        longPressAndChoose(text(1), chat.getString(R.string.delete));
        assertEquals(1, list.getChildCount());
        longPressAndChoose(text(0), chat.getString(R.string.locate_in_chat));
        // Locating the original records its client number on the screen.
        assertEquals(msg.clientMsgNO, chat.locatedClientMsgNO);

        // Clearing the conversations leaves g18 and g19, created by the sends below, as the chats
        // to choose.
        WKIM.getInstance().getConversationManager().conversations.clear();
        for (String group : new String[]{"g18", "g19"}) {
            // Each group now holds "hi" at index 0, so the forwarded copy is read at index 1
            // below.
            WKIM.getInstance().getMsgManager().send(new WKTextContent("hi"), new WKChannel(group, (byte) 2));
        }
        longPressAndChoose(text(0), chat.getString(R.string.forward));
        // The forward's chooser is started from the application, so its intent is taken there.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ChooseChatActivity choose = Robolectric.buildActivity(ChooseChatActivity.class, intent).setup().get();
        Taps.tap(choose, "g18");
        Taps.tap(choose, "g19");
        choose.sureBtn.performClick();
        // The chosen chats' avatars are shown before the forward is sent.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        RecyclerView avatars = (RecyclerView) shadowOf(confirm).getView();
        assertEquals(2, avatars.getChildCount());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the forward's posted work before the checks.
        ShadowLooper.idleMainLooper();
        assertTrue(choose.isFinishing());
        for (String group : new String[]{"g18", "g19"}) {
            WKMsg forwarded = WKIM.getInstance().getMsgManager().getChannelMessages(group, (byte) 2).get(1);
            assertEquals("try /start now", ((WKTextContent) forwarded.baseContentMsgModel).content);
        }
    }

    @Test
    public void tapOnAPhoneNumberOrAnEmailAddressShowsItsActions() {
        open("u4", message("u2", new WKTextContent("ring 13800001111 or write a@b.org")));
        Spanned spanned = (Spanned) text(0).getText();
        NormalClickableSpan phone = null;
        // Each link's menu is checked: an email address offers 2 actions and a phone number 4; the
        // action at index 1 is taken on both.
        for (NormalClickableSpan link : spanned.getSpans(0, spanned.length(), NormalClickableSpan.class)) {
            link.onClick(text(0));
            AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(link.content.value.contains("@") ? 2 : 4, menu.getListView().getCount());
            shadowOf(menu).clickOnItem(1);
            // The phone link is kept for the find-user check below.
            phone = link.content.value.contains("@") ? phone : link;
        }
        Intent call = shadowOf(chat).getNextStartedActivity();
        Intent email = shadowOf(chat).getNextStartedActivity();
        // The order of the two started intents follows the span order, so they are swapped when
        // the first is the email chooser.
        if (call.getAction().equals(Intent.ACTION_CHOOSER)) {
            Intent first = call;
            call = email;
            email = first;
        }
        assertEquals("tel:13800001111", call.getDataString());
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The email chooser wraps the mailto intent in its extra.
        assertEquals("mailto:a@b.org", ((Intent) email.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());
        // Find user searches the number.
        phone.onClick(text(0));
        // Action 3 of the phone menu is find user.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        Intent search = shadowOf(chat).getNextStartedActivity();
        assertEquals(SearchUserActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("13800001111", search.getStringExtra("phone"));
    }

    @Test
    public void burnAfterReadingSwitchSavesTheChatsSettingAndARefusalTurnsItBack() {
        open("u8");
        // A person chat saves the setting under "friend/u8".
        flameSwitch().performClick();
        Await.until(() -> api.server.routes(ChatDataRoutes.class).settings.containsKey("friend/u8"));
        assertEquals(1, api.server.routes(ChatDataRoutes.class).settings.get("friend/u8").getIntValue("flame"));
        // The sync routes know group g8, so the group chat below can load.
        api.server.routes(SyncRoutes.class).groups.put("g8", new JSONObject());
        Intent group = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("channelId", "g8").putExtra("channelType", (byte) 2);
        chat = Robolectric.buildActivity(ChatActivity.class, group).setup().get();
        flameSwitch().performClick();
        // Group chats save under "group/g8" and update the channel's flame value.
        Await.until(() -> chat.getChannel().flame == 1);
        assertEquals(1, api.server.routes(ChatDataRoutes.class).settings.get("group/g8").getIntValue("flame"));
        // With the server stopped the toggle fails; the switch turns back on and flame stays 1.
        api.server.stop();
        flameSwitch().performClick();
        Await.until(() -> flameSwitch().isChecked());
        assertEquals(1, chat.getChannel().flame);
    }

    private SwitchView flameSwitch() {
        // The flame switch is the first child of the bottom view.
        return (SwitchView) ((ViewGroup) chat.findViewById(R.id.bottomView)).getChildAt(0);
    }

    @Test
    public void stickerPanelListsTheServersStickersDeletesSwitchesAndRefreshesFavourites() {
        // The server starts with sticker 7 in "cats" and sticker 8 in "dogs".
        ChatRoutes.current.stickers.put(7, "cats");
        ChatRoutes.current.stickers.put(8, "dogs");
        open("u5");
        View toolbar = chat.findViewById(R.id.toolbarView);
        toolbar.findViewWithTag("wk_chat_toolbar_sticker").performClick();
        View panel = ((ViewGroup) chat.findViewById(R.id.panelView)).getChildAt(0);
        // Opening the panel scrolls the message list by the panel's height.
        assertEquals(panel.getMeasuredHeight(), chat.findViewById(R.id.recyclerView).getScrollY());
        RecyclerView stickers = chat.findViewById(R.id.stickerList);
        Await.until(() -> stickers.getChildCount() == 2);
        // The loaded stickers are kept in sticker_tab, and a deleted one leaves it.
        assertEquals(2, keptStickers());

        // Long-press and confirm deletes sticker 7 on the server and from the local table.
        stickers.getChildAt(0).performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Await.until(() -> stickers.getChildCount() == 1);
        assertFalse(ChatRoutes.current.stickers.containsKey(7));
        assertEquals(1, keptStickers());

        ((ViewGroup) chat.findViewById(R.id.stickerTabs)).getChildAt(2).performClick();
        RecyclerView categories = chat.findViewById(R.id.categoryList);
        assertEquals(View.GONE, stickers.getVisibility());
        // Tapping the category row at index 1 hides "dogs" on the server, emptying the category
        // list and the sticker list.
        categories.getChildAt(1).performClick();
        Await.until(() -> categories.getChildCount() == 0);
        assertTrue(ChatRoutes.current.hiddenCategories.contains("dogs"));
        assertEquals(0, stickers.getChildCount());

        com.chat.base.entity.StickerEntity favourite = new com.chat.base.entity.StickerEntity();
        favourite.path = "fav.gif";
        // A favourite reported with code 200 makes the favourite row count match the store's
        // favourites.
        new upload.DispatchCallback(chat, 0).onStickerFavorited(200, "", favourite);
        assertEquals(store.StickerStore.INSTANCE.favorites.size(), ((ViewGroup) chat.findViewById(R.id.favoriteList)).getChildCount());
    }

    private static long keptStickers() {
        // Counts the rows in sticker_tab whose platform column is "0".
        return DatabaseUtils.queryNumEntries(DataManager.INSTANCE.getDbHelper(), "sticker_tab", "platform=?", new String[]{"0"});
    }

    @Test
    public void callEntryCallsThePersonAndTurnsAnErrorCodeIntoItsMessage() {
        open("u6");
        // u6 is registered as a logged-in call user and audio recording is granted.
        TUILogin.users.add("u6");
        shadowOf(chat.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        chat.findViewById(R.id.callBtn).performClick();
        // The first entry starts the call, which makes u6 the engine's active call.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("u6", TUICallEngine.createInstance(chat).activeCallId);

        chat.findViewById(R.id.callBtn).performClick();
        // The second entry, with no camera permission granted, logs the permission error code and
        // message under the ResultNotifier tag.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ResultNotifier");
        // Only the latest log entry of that tag is compared.
        assertEquals("RTC " + TUICallDefine.ERROR_PERMISSION_DENIED + ":" + chat.getString(R.string.rtc_camera_not_authorized),
                logs.get(logs.size() - 1).msg);
    }
}
