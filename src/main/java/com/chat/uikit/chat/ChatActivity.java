/*
 * Runs a chat with one channel: onCreate reads the channel from the intent, and initView builds
 * the message list, the toolbar from the registered items, the send button, the person's state
 * line and the call button. initView also listens to the IM library so that each stored change in
 * this channel reloads the list. Content is sent through the IM library's message manager, and
 * loadMessages rebuilds the rows from the messages the library stores. Between onStart and onStop
 * two tickers run the sync and the read receipts, and canReportRead limits receipts to the time
 * between onResume and onPause. onActivityResult hands picked media to a picker callback and
 * chosen contacts to ClickCallback as cards.
 */
package com.chat.uikit.chat;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.c;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.base.base.WKBaseActivity;
import com.chat.base.glide.ChooseResult;
import com.chat.base.glide.ChooseResultModel;
import com.chat.base.msgitem.WKChatIteMsgFromType;
import com.chat.uikit.R;
import com.chat.uikit.group.ChooseVideoCallMembersActivity;
import com.chat.uikit.group.GroupDetailActivity;
import com.xinbida.wukongim.WKIM;
import com.xinbida.wukongim.entity.WKChannel;
import com.chat.uikit.chat.msgmodel.WKCardContent;
import com.xinbida.wukongim.entity.WKMsg;
import com.xinbida.wukongim.msgmodel.WKMessageContent;
import com.xinbida.wukongim.msgmodel.WKTextContent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import adapter.ChatMessageAdapter;
import app.chat.PopupPreviewHost;
import app.chat.fixedfloat.FixedFloatHelper;
import app.chat.ui.ChatHelper;
import app.chat.ui2.RtcManagerHolder;
import app.chat.ui2.ToolbarAction;
import app.chat.ui3.ChatScrollOffset;
import app.chat.ui3.ReportReadObserver;
import app.chat.ui3.SlideFadeItemAnimator;
import app.group.ui.ChatDataModel;
import app.ui.callbacks.ClickCallback;
import androidx.viewbinding.ViewBinding;
import chat.message.BaseMessageProvider;
import chatpanel.ChatSettingsHelper;
import chat.message.MessageSpanBuilder;
import chatview.ChatContext;
import conversation.ConversationContext;
import dispatch.DispatchHelper;
import endpoint.EndpointHandler;
import endpoint.ToolbarItem;
import host.MessageHost;
import t4.AnalyticsReporter;
import timer.Ticker;
import uikit.UIKitState;

/**
 * The chat screen. chatMode 0 is the normal chat; needRefresh asks for the list to be reloaded
 * when the screen comes back.
 */
public class ChatActivity extends WKBaseActivity implements ChatContext, ConversationContext, MessageHost, PopupPreviewHost {
    public int chatMode;
    /**
     * Starts true, so the first onResume loads the list.
     */
    public boolean needRefresh = true;
    /**
     * Request code for the contact picker; onActivityResult matches it to read the uids and names
     * extras.
     */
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
        // Read before super.onCreate so the channel is set before anything the base class runs
        // during creation.
        channelId = getIntent().getStringExtra("channelId");
        // Defaults to 1 when the extra is missing.
        channelType = getIntent().getByteExtra("channelType", (byte) 1);
        super.onCreate(savedInstanceState);
    }

    /** Sends the content to the open channel; the list shows it once the IM library stored it. */
    public void sendContent(WKMessageContent content) {
        // A new WKChannel is built for each send from the current ID and type.
        WKIM.getInstance().getMsgManager().send(content, new WKChannel(channelId, channelType));
    }

    @Override
    public ViewBinding getViewBinding() {
        // Inflated with no parent view.
        View root = getLayoutInflater().inflate(R.layout.act_chat_layout, null);
        return () -> root;
    }

    /** The chat toolbar's item names in the order they show; each item is registered under its name. */
    public static final Set<String> toolbarItems = new LinkedHashSet<>();

    /** Registers a chat toolbar item: the handler builds the item for the chat screen it gets. */
    public static void addToolbarItem(String name, EndpointHandler item) {
        // The LinkedHashSet keeps first-registration order and ignores a repeated name, which
        // keeps its first position; register is still called with the new handler.
        toolbarItems.add(name);
        AnalyticsReporter.instance.register(name, item);
    }

    public ChatMessageAdapter adapter;
    /**
     * Two offsets, built with 0 and 1; showPanel scrolls the view whose ID each of them gives.
     */
    public final ChatScrollOffset[] scrollOffsets = {new ChatScrollOffset(this, 0), new ChatScrollOffset(this, 1)};

    @Override
    public void initView() {
        RecyclerView list = findViewById(R.id.recyclerView);
        list.setItemAnimator(new SlideFadeItemAnimator());
        // Starts with an empty list; loadMessages fills it.
        adapter = new ChatMessageAdapter(this, new ArrayList<>());
        list.setAdapter(adapter);
        LinearLayout toolbar = findViewById(R.id.toolbarView);
        for (String name : toolbarItems) {
            // The handler registered under this name builds the item for this screen, and the
            // result must be a ToolbarItem.
            ToolbarItem item = (ToolbarItem) AnalyticsReporter.instance.report(this, name);
            ImageView icon = new ImageView(this);
            icon.setImageResource(item.icon);
            // The item's key serves both as the view's tag and as its accessibility description.
            icon.setTag(item.key);
            icon.setContentDescription(item.key);
            icon.setOnClickListener(v -> {
                // showPanel toggles, so a second tap on the same item closes its panel.
                showPanel(item.panel);
                if (item.listener != null) {
                    // Items that have a listener also open the contacts picker from this screen.
                    item.listener.openContactsPicker(this);
                }
            });
            toolbar.addView(icon);
        }
        // A group chat syncs the group's members into the IM library's member store, where the
        // mention names and the envelope count limit are read.
        if (channelType == 2) {
            new ChatDataModel().syncGroupMembers(channelId, null);
        }
        ((LinearLayout) findViewById(R.id.bottomView)).addView(new ChatSettingsHelper(this).flameSwitch, 0);
        EditText editText = findViewById(R.id.editText);
        findViewById(R.id.sendBtn).setOnClickListener(v -> {
            // Blank or whitespace-only text is not sent; other text is sent untrimmed and the
            // field is then cleared.
            if (!editText.getText().toString().trim().isEmpty()) {
                sendContent(new WKTextContent(editText.getText().toString()));
                editText.setText("");
            }
        });
        // A person chat says why its messages may not reach the person.
        int state = channelType != 1 ? 0 : ChatHelper.isBlacklisted(channelId) ? R.string.chat_blacklisted
                : ChatHelper.isDeleted(channelId) ? R.string.chat_deleted : ChatHelper.isUnfollowed(channelId) ? R.string.chat_unfollowed : 0;
        // state is 0 for a group; for a person the first of blacklisted, deleted or unfollowed
        // that holds picks the text, so a person who is both blacklisted and deleted shows the
        // blacklisted text.
        if (state != 0) {
            TextView stateTv = findViewById(R.id.chatStateTv);
            stateTv.setText(state);
            stateTv.setVisibility(View.VISIBLE);
        }
        // The open chat shows each message of its channel that the IM library stores, sent or received.
        WKIM.getInstance().getMsgManager().addOnRefreshMsgListener("chat", msg -> {
            // Both the ID and the type are compared, and any change that matches reloads the whole
            // list.
            if (msg.channelID.equals(channelId) && channelType == msg.channelType) {
                loadMessages();
            }
        });
        // Called after the listener is added, so messages the sync stores reach the list.
        WKIM.getInstance().getMsgManager().syncChannelMsg(channelId, channelType);
        // A one-to-one chat calls its person; a group chat first chooses the members to call.
        findViewById(R.id.callBtn).setOnClickListener(v -> {
            // A group call first opens the member chooser with the group's ID; no call starts from
            // this screen.
            if (channelType == 2) {
                startActivity(new Intent(this, ChooseVideoCallMembersActivity.class).putExtra("groupId", channelId));
                return;
            }
            // Choice 0, the first item, starts an audio call; any other choice starts a video
            // call.
            new AlertDialog.Builder(this)
                    .setItems(new String[]{getString(R.string.audio_call), getString(R.string.video_call)},
                            (dialog, which) -> RtcManagerHolder.rtcManager.call(this, which == 0 ? "audio" : "video"))
                    .show();
        });
    }

    /** The channel's name, or its ID when it has none. */
    public static String nameOf(WKChannel channel) {
        // Falls back to the ID for a null or empty name, so a channel g1 with no name shows g1.
        return TextUtils.isEmpty(channel.channelName) ? channel.channelID : channel.channelName;
    }

    /** Opens the chat with the channel. */
    public static void open(Context context, WKChannel channel) {
        // The extras match what onCreate reads; channelType goes in as a byte.
        context.startActivity(new Intent(context, ChatActivity.class)
                .putExtra("channelId", channel.channelID).putExtra("channelType", channel.channelType));
    }

    /** Adds a line with the channel's name to the layout; a tap opens its chat. */
    public static TextView addChannelEntry(WKBaseActivity activity, ViewGroup layout, WKChannel channel) {
        // Returns the new line, which listChats uses to attach a long press.
        return activity.addEntry(layout, nameOf(channel), v -> open(activity, channel));
    }

    /** The channel's name; in a group chat a tap on it opens the group's detail screen. */
    @Override
    public void setTitle(TextView titleTV) {
        // A channel the library has not stored comes back null, and then the ID is shown.
        WKChannel channel = WKIM.getInstance().getChannelManager().getChannel(channelId, channelType);
        titleTV.setText(channel == null ? channelId : nameOf(channel));
        if (channelType == 2) {
            titleTV.setOnClickListener(v -> startActivity(new Intent(this, GroupDetailActivity.class).putExtra("groupNo", channelId)));
        }
    }

    /**
     * Opens the item's panel below the toolbar, or closes it when it is open or the item has none;
     * the list and its layout scroll up as far as the scroll offsets give for the panel's height.
     */
    public void showPanel(View panel) {
        FrameLayout panelView = findViewById(R.id.panelView);
        boolean open = panel != null && panel.getParent() != panelView;
        // Cleared in every case, which is also how an open panel closes.
        panelView.removeAllViews();
        int height = 0;
        if (open) {
            panelView.addView(panel);
            // measure(0, 0) passes UNSPECIFIED specs, so the height is what the panel asks for
            // with no limit.
            panel.measure(0, 0);
            height = panel.getMeasuredHeight();
        }
        for (ChatScrollOffset offset : scrollOffsets) {
            // Each offset turns the panel's height into a scroll position for its view; closing
            // scrolls back to 0.
            findViewById(offset.getListViewId()).scrollTo(0, open ? offset.computeOffset(height) : 0);
        }
    }

    /** Shows the open channel's messages as the IM library keeps them. */
    public void loadMessages() {
        ArrayList<Object> rows = new ArrayList<>();
        for (WKMsg msg : WKIM.getInstance().getMsgManager().getChannelMessages(channelId, channelType)) {
            // One row per stored message, in the order getChannelMessages returns them, each built
            // with its own FixedFloatHelper.
            rows.add(new MessageSpanBuilder(this, msg, new FixedFloatHelper(this, 0)));
        }
        adapter.A(rows);
    }

    /**
     * IDs already queued for a receipt, so a row shown again is not queued twice.
     */
    private final Set<String> shownMsgIds = new HashSet<>();

    /** A received message whose row is shown goes once into the next read-receipt batch. */
    public void onMessageShown(WKMsg msg) {
        // Needs a messageID and a received message; add returns false for an ID already seen, so
        // that message is skipped.
        if (msg.messageID != null && BaseMessageProvider.getMsgFromType(msg) == WKChatIteMsgFromType.RECEIVED
                && shownMsgIds.add(msg.messageID)) {
            pendingReadMsgs.add(msg.messageID);
        }
    }

    @Override
    public Context c() {
        return this;
    }

    @Override
    public ChatMessageAdapter getAdapter() {
        return adapter;
    }

    /** Read by callers that need this screen's class loaded before they use it. */
    public static boolean initToken = true;

    /** The open channel as the IM library stores it. */
    public WKChannel currentChannel() {
        // Looked up again on each call rather than kept in a field.
        return WKIM.getInstance().getChannelManager().getOrCreate(channelId, channelType);
    }

    public WKChannel getChannel() {
        return currentChannel();
    }

    /**
     * A card is sent like any other content.
     */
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
    /**
     * Filled with message IDs by onMessageShown.
     */
    public final java.util.ArrayList pendingReadMsgs = new java.util.ArrayList();
    /** Read receipts are sent only while this is true (the screen is shown). */
    public boolean canReportRead;
    /**
     * Both are set by the tickers' observers, and onStop disposes them.
     */
    public io.reactivex.rxjava3.disposables.Disposable syncDisposable;
    public io.reactivex.rxjava3.disposables.Disposable reportDisposable;

    /** How often the channel-extra sync and the read-receipt report tick while the screen is shown. */
    public static final long TICK_MS = 5_000;

    @Override
    protected void onStart() {
        super.onStart();
        // Each observer keeps its ticker as syncDisposable or reportDisposable.
        new Ticker(new ReportReadObserver(this, 0), TICK_MS, TICK_MS);
        new Ticker(new ReportReadObserver(this, 1), TICK_MS, TICK_MS);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set before the reload so receipts can go out while the screen is in front.
        canReportRead = true;
        // Every resume reloads the list while needRefresh stays true.
        if (needRefresh) {
            loadMessages();
        }
    }

    @Override
    protected void onPause() {
        // Cleared before super.onPause so no receipt goes out once the screen leaves the front.
        canReportRead = false;
        super.onPause();
    }

    @Override
    protected void onStop() {
        syncDisposable.dispose();
        reportDisposable.dispose();
        super.onStop();
    }

    /**
     * Picked pictures and videos go to the picker callback with the user's upload limits; chosen
     * contacts are sent as cards.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or missing data is ignored for every request.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == ToolbarAction.REQUEST_PICK_IMAGE) {
            // One picked file comes as the data, several as the clip; a video/* type makes a video.
            ClipData clip = data.getClipData();
            ArrayList<ChooseResult> chosen = new ArrayList<>();
            // Loops once for a single pick, where clip is null, or once per clip item, so three
            // picked photos give three passes.
            for (int i = 0; i < (clip == null ? 1 : clip.getItemCount()); i++) {
                Uri uri = clip == null ? data.getData() : clip.getItemAt(i).getUri();
                // A null URI or a failed copy skips that item.
                String path = uri == null ? null : pickedPath(uri);
                if (path != null) {
                    // The content resolver gives the MIME type: video/mp4 makes a video, while
                    // image/png or an unknown type makes an image.
                    String type = getContentResolver().getType(uri);
                    chosen.add(new ChooseResult(path, type != null && type.startsWith("video/") ? ChooseResultModel.video : ChooseResultModel.image));
                }
            }
            // The chosen list, which may be empty, goes to a FixedFloatHelper built over a
            // DispatchHelper with a fresh UIKitState.
            new FixedFloatHelper(new DispatchHelper(this, new UIKitState()), 5).onChosen(chosen);
        } else if (requestCode == REQUEST_CHOOSE_CONTACTS) {
            ArrayList<String> uids = data.getStringArrayListExtra("uids");
            ArrayList<String> names = data.getStringArrayListExtra("names");
            // A missing uids extra sends nothing; names must hold a name at each uid's index.
            for (int i = 0; uids != null && i < uids.size(); i++) {
                WKCardContent card = new WKCardContent();
                card.uid = uids.get(i);
                card.name = names.get(i);
                // Each card goes to a ClickCallback together with the whole uids list.
                new ClickCallback(0, this, card).onListResult(uids);
            }
        }
    }

    /** The picked file, copied into the cache dir so the picker callback can read it by path. */
    private String pickedPath(Uri uri) {
        // nanoTime in the file name keeps each copy in a separate file in the cache dir.
        File file = new File(getCacheDir(), "pick_" + System.nanoTime());
        // try-with-resources closes both streams, even when the copy fails.
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            // Copies the whole stream, up to its end, into the file.
            in.transferTo(out);
            return file.getPath();
        } catch (IOException e) {
            // Any read or write failure gives null, and onActivityResult skips that item.
            return null;
        }
    }

    /** Runs every 11th report tick: the channel's record is synced with the server. */
    public void onReportCycle() {
        // Syncs using this screen's channel ID and type.
        sync.SyncManager.INSTANCE.syncChannel(channelId, channelType);
    }

    /** The client number of the message the list was last asked to show. */
    public String locatedClientMsgNO;

    /** Scrolls the chat to the message with that client number. */
    public void locateMessage(String clientMsgNO) {
        // Stored even when no row matches.
        locatedClientMsgNO = clientMsgNO;
        // Each entry of adapter.b is cast to MessageSpanBuilder and its message's clientMsgNO
        // compared; the first match's position is scrolled to, and no match leaves the scroll
        // where it was.
        for (int i = 0; i < adapter.b.size(); i++) {
            if (clientMsgNO.equals(((MessageSpanBuilder) adapter.b.get(i)).msg.clientMsgNO)) {
                ((RecyclerView) findViewById(R.id.recyclerView)).scrollToPosition(i);
                return;
            }
        }
    }
}
