package com.chat.uikit.chat;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.activity.result.c;

import com.chat.base.base.WKBaseActivity;
import com.xinbida.wukongim.WKIM;
import com.xinbida.wukongim.entity.WKChannel;
import com.chat.uikit.chat.msgmodel.WKCardContent;
import com.xinbida.wukongim.msgmodel.WKMessageContent;

import b2.ViewBinding;
import chatview.ChatContext;
import conversation.ConversationContext;
import host.MessageHost;

/**
 * The chat screen. chatMode 0 is the normal chat; needRefresh asks for the list to be reloaded
 * when the screen comes back.
 */
public class ChatActivity extends WKBaseActivity implements ChatContext, ConversationContext, MessageHost {
    public int chatMode;
    public boolean needRefresh = true;
    public static final int REQUEST_CHOOSE_CONTACTS = 101;
    /** The open channel, from the extras channelId and channelType (1 a person, 2 a group). */
    public String channelId;
    public byte channelType;
    /** Opens the contact picker; the chosen contact comes back as this screen's activity result. */
    public final c<Intent> chooseContactsLauncher = new c<Intent>() {
        @Override
        public void a(Intent intent) {
            startActivityForResult(intent, REQUEST_CHOOSE_CONTACTS);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        channelId = getIntent().getStringExtra("channelId");
        channelType = getIntent().getByteExtra("channelType", (byte) 1);
        super.onCreate(savedInstanceState);
    }

    /** Sends the content to the open channel. */
    public void sendContent(WKMessageContent content) {
        WKIM.getInstance().getMsgManager().send(content, new WKChannel(channelId, channelType));
    }

    @Override
    public ViewBinding getViewBinding() {
        FrameLayout root = new FrameLayout(this);
        return () -> root;
    }

    /** Read by callers that need this screen's class loaded before they use it. */
    public static boolean initToken = true;

    /** The open channel as the IM library stores it. */
    public WKChannel currentChannel() {
        return WKIM.getInstance().getChannelManager().getOrCreate(channelId, channelType);
    }

    public WKChannel getChannel() {
        return currentChannel();
    }

    public void sendCard(WKCardContent card) {
        sendContent(card);
    }

    /** Sends the content to the open channel; the same as sendContent. */
    public void sendMessage(WKMessageContent content) {
        sendContent(content);
    }

    public static final int REQUEST_MEDIA_MIXED = 1001;
    /** Opens the mixed-media screen; what it sends back comes as this screen's activity result. */
    public final c<Intent> mediaLauncher = new c<Intent>() {
        @Override
        public void a(Intent intent) {
            startActivityForResult(intent, REQUEST_MEDIA_MIXED);
        }
    };

    /** Whether a chat image preview is showing over this screen. */
    public boolean previewShowing;

    /** Pixels the list's scroll offset is reduced by for the bottom panel. */
    public int bottomOffset;
    /** Read-receipt timer: ticks since the last cycle, messages read but not yet reported. */
    public int reportTickCount;
    public final java.util.ArrayList pendingReadMsgs = new java.util.ArrayList();
    /** Read receipts are sent only while this is true (the screen is shown). */
    public boolean canReportRead;
    public io.reactivex.rxjava3.disposables.Disposable syncDisposable;
    public io.reactivex.rxjava3.disposables.Disposable reportDisposable;

    /** Runs every 11th report tick: the channel's record is synced with the server. */
    public void onReportCycle() {
        sync.SyncManager.INSTANCE.syncChannel(channelId, channelType);
    }

    /** The client number of the message the list was last asked to show. */
    public String locatedClientMsgNO;

    /** Scrolls the chat to the message with that client number. */
    public void locateMessage(String clientMsgNO) {
        locatedClientMsgNO = clientMsgNO;
    }
}
