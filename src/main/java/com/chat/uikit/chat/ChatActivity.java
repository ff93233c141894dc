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

/**
 * The chat screen. chatMode 0 is the normal chat; needRefresh asks for the list to be reloaded
 * when the screen comes back.
 */
public class ChatActivity extends WKBaseActivity implements ChatContext, ConversationContext {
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
}
