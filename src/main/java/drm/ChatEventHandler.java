/*
 * Implements several callback interfaces in one class, and the type given at construction decides
 * what each callback does: five of the seven methods switch on it and fall back to a default
 * branch. Config and user-info results with code 200 are written into the stored app config or
 * user info, then announced on the Events channel under named keys. invoke maps types 5 and 8 to
 * 24 onto small jobs: push binding, badge reset, building toolbar items, starting sync uploads or
 * message and channel syncs, and returning fixed Availability or SqlConfig values. c rebuilds
 * AdsState or AdGroupInfo objects from a Bundle. invoke also creates new instances of types 26, 28
 * and 29 and hands them on to toolbar items and a ResultObserver.
 */
package drm;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chat.base.base.WKBaseModel;
import com.chat.base.common.SyncListener;
import com.chat.base.config.AppConfig;
import com.chat.base.entity.UserInfoEntity;
import com.chat.base.entity.WKAPPConfig;
import com.chat.uikit.R;
import com.chat.uikit.TabActivity;
import com.chat.uikit.chat.ChatActivity;
import com.chat.uikit.contacts.ChooseContactsActivity;
import com.chat.uikit.enity.UserInfo;
import com.chat.uikit.view.voice.LineWaveVoiceView;
import com.chat.uikit.view.voice.RecordAudioView;
import com.xinbida.wukongim.WKIM;
import com.xinbida.wukongim.entity.WKChannel;
import com.xinbida.wukongim.entity.WKMsg;

import java.util.ArrayList;

import ads.AdGroupInfo;
import ads.AdsState;
import audio.RecordHandler;
import bus.EventChannel;
import callback.ResultCallback;
import conversation.ConversationContext;
import core.Initializer;
import endpoint.AppConfigHolder;
import endpoint.AppInitializer;
import endpoint.Availability;
import endpoint.EndpointHandler;
import endpoint.NoticeRequest;
import endpoint.SqlConfig;
import endpoint.SyncRequest;
import endpoint.ToolbarItem;
import events.Events;
import events.FileSelectCallback;
import app.media.ItemHolder;
import net.ResultObserver;
import notice.NoticeCenter;
import push.PushBadge;
import push.PushClient;
import push.PushState;
import sync.SyncApi;
import sync.SyncManager;
import app.chat.ui.ResultNotifier;
import ui.PaintHolder;
import upload.DispatchTask;
import user.UserInfoListener;
import voice.VoiceToolbar;

public final class ChatEventHandler implements com.google.android.exoplayer2.e, SyncListener, UserInfoListener, FileSelectCallback, EndpointHandler, ResultCallback {
    // Selects which callback behaviour this instance provides.
    public final int type;

    /**
     * The type is kept as given; a value with no case makes every switch take its default branch.
     */
    public ChatEventHandler(int type) {
        this.type = type;
    }

    private final void handleChatActivity(ChatActivity activity) {
    }

    @Override
    public final void onConfigResult(int code, String msg, WKAPPConfig config) {
        // Only a 200 result stores the config and announces it; any other keeps the stored one.
        boolean success = false;
        EventChannel bus = Events.channel;
        // Case 3 and the default branch run identical steps, so the type does not change the
        // outcome here.
        switch (this.type) {
            case 3:
                if (code == 200) {
                    // The config is already stored in the shared AppConfigHolder instance by the
                    // time update_config is posted.
                    AppConfigHolder.INSTANCE.config = config;
                    bus.post(null, "update_config");
                }
                // The logged flag is true only for code 200, e.g. code 500 logs false.
                StringBuilder builder = new StringBuilder("onNext: 定时任务获取app配置是否成功：");
                if (code == 200) {
                    success = true;
                }
                builder.append(success);
                Log.d("SyncData", builder.toString());
                return;
            default:
                int state = TabActivity.initState;
                if (code == 200) {
                    AppConfigHolder.INSTANCE.config = config;
                    bus.post(null, "update_config");
                }
                StringBuilder defaultBuilder = new StringBuilder("onNext: 定时任务获取app配置是否成功：");
                if (code == 200) {
                    success = true;
                }
                defaultBuilder.append(success);
                Log.d("SyncData", defaultBuilder.toString());
                return;
        }
    }

    @Override
    public final void openContactsPicker(ChatActivity chatActivity) {
        // Only type 26 acts: it starts ChooseContactsActivity in single-choice mode through the
        // activity's chooseContactsLauncher, with chooseBack set so the pick is returned.
        switch (this.type) {
            case 26:
                Intent intent = new Intent(chatActivity, ChooseContactsActivity.class);
                intent.putExtra("chooseBack", true);
                intent.putExtra("singleChoose", true);
                // For channel type 1 the current channelId is passed as unVisibleUIDs; other
                // channel types pass no exclusion list.
                if (chatActivity.channelType == 1) {
                    intent.putExtra("unVisibleUIDs", chatActivity.channelId);
                }
                chatActivity.chooseContactsLauncher.a(intent);
                return;
            default:
                return;
        }
    }

    @Override
    public final com.google.android.exoplayer2.f_2 c(Bundle bundle) {
        // Type 1 rebuilds an AdsState and every other type rebuilds a single AdGroupInfo; missing
        // keys fall back to Bundle defaults or empty arrays, so a partial bundle still yields an
        // object.
        switch (this.type) {
            case 1:
                ArrayList groupBundles = bundle.getParcelableArrayList(AdsState.KEY_AD_GROUPS);
                AdGroupInfo[] adGroups;
                // A missing ad group list gives an empty array rather than null; otherwise each
                // stored Bundle is turned back into an AdGroupInfo through AdGroupInfo.CREATOR,
                // keeping list order.
                if (groupBundles == null) {
                    adGroups = new AdGroupInfo[0];
                } else {
                    adGroups = new AdGroupInfo[groupBundles.size()];
                    for (int index = 0; index < groupBundles.size(); index++) {
                        adGroups[index] = (AdGroupInfo) AdGroupInfo.CREATOR.c((Bundle) groupBundles.get(index));
                    }
                }
                // Absent keys read as 0 for resume position and removed group count, while content
                // duration falls back to the given constant.
                return new AdsState(adGroups, bundle.getLong(AdsState.KEY_RESUME_POSITION, 0L), bundle.getLong(AdsState.KEY_CONTENT_DURATION, -9223372036854775807L), bundle.getInt(AdsState.KEY_REMOVED_GROUP_COUNT, 0));
            default:
                // Getters without a default return 0 or false for missing keys, e.g. a bundle
                // lacking KEY_COUNT yields count 0.
                long timeUs = bundle.getLong(AdGroupInfo.KEY_TIME);
                int count = bundle.getInt(AdGroupInfo.KEY_COUNT);
                int originalCount = bundle.getInt(AdGroupInfo.KEY_ORIGINAL_COUNT);
                ArrayList uris = bundle.getParcelableArrayList(AdGroupInfo.KEY_URIS);
                int[] states = bundle.getIntArray(AdGroupInfo.KEY_STATES);
                long[] durations = bundle.getLongArray(AdGroupInfo.KEY_DURATIONS);
                long contentResumeOffset = bundle.getLong(AdGroupInfo.KEY_CONTENT_RESUME_OFFSET);
                boolean serverSideInserted = bundle.getBoolean(AdGroupInfo.KEY_SERVER_SIDE_INSERTED);
                // Null arrays become empty ones, so AdGroupInfo gets no null states, uris or
                // durations; e.g. no KEY_URIS entry yields a zero-length Uri array.
                if (states == null) {
                    states = new int[0];
                }
                return new AdGroupInfo(timeUs, count, originalCount, states, uris == null ? new Uri[0] : (Uri[]) uris.toArray(new Uri[0]), durations == null ? new long[0] : durations, contentResumeOffset, serverSideInserted);
        }
    }

    @Override
    public final void onUserInfoResult(int code, String msg, UserInfo userInfo) {
        EventChannel bus = Events.channel;
        // Case 4 and the default branch are identical: on code 200 with non-null userInfo the
        // stored entity takes limit, account_count and password_new_set from the result, is saved,
        // and update_user_account_count is posted before any limit events.
        switch (this.type) {
            case 4:
                if (code == 200) {
                    // A 200 result with null userInfo changes nothing and logs nothing.
                    if (userInfo != null) {
                        UserInfoEntity entity = AppConfig.getUserInfo();
                        entity.limit = userInfo.limit;
                        entity.account_count = userInfo.account_count;
                        entity.password_new_set = userInfo.password_new_set;
                        AppConfig.saveUserInfo(entity);
                        bus.post(entity, "update_user_account_count");
                        // As in the default branch, a null limit skips the limit events and the
                        // group notice flag.
                        if (entity.limit != null) {
                            bus.post(entity.limit, "update_user_limit");
                            bus.post(entity.limit, "update_user_limit_for_chat");
                            bus.post(entity.limit, "update_user_limit_for_detail");
                            bus.post(entity.limit, "update_user_limit_for_conversation");
                            bus.post(entity.limit, "update_user_limit_for_contacts");
                            // The global group-notice flag is true only when groupActivityRemind
                            // equals 1; any other value turns it off.
                            WKIM.getInstance().isShowGroupNotice = userInfo.limit.groupActivityRemind.intValue() == 1;
                            Log.d("SyncData", "发送用户权限更新事件：" + entity.limit.groupActivityRemind);
                        }
                    }
                } else {
                    // Any non-200 code only logs; stored user info is left untouched.
                    Log.d("SyncData", "onNext: 定时任务获取获取用户信息失败");
                }
                return;
            default:
                int state = TabActivity.initState;
                if (code == 200) {
                    if (userInfo != null) {
                        UserInfoEntity entity = AppConfig.getUserInfo();
                        entity.limit = userInfo.limit;
                        entity.account_count = userInfo.account_count;
                        entity.password_new_set = userInfo.password_new_set;
                        AppConfig.saveUserInfo(entity);
                        bus.post(entity, "update_user_account_count");
                        if (entity.limit != null) {
                            bus.post(entity.limit, "update_user_limit");
                            bus.post(entity.limit, "update_user_limit_for_chat");
                            bus.post(entity.limit, "update_user_limit_for_detail");
                            bus.post(entity.limit, "update_user_limit_for_conversation");
                            bus.post(entity.limit, "update_user_limit_for_contacts");
                            WKIM.getInstance().isShowGroupNotice = userInfo.limit.groupActivityRemind.intValue() == 1;
                            Log.d("SyncData", "发送用户权限更新事件：" + entity.limit.groupActivityRemind);
                        }
                    }
                } else {
                    Log.d("SyncData", "onNext: 定时任务获取获取用户信息失败");
                }
                return;
        }
    }

    @Override
    public Object invoke(Object arg) {
        // The arg must match what each case casts it to: Context for 5, ConversationContext for 9,
        // ChatActivity for 11, Application for 12, SyncRequest for 15, WKMsg for 16 and WKChannel
        // for 17. Any other type fails with ClassCastException; types 6, 7 and those with no case
        // return Availability(false).
        switch (this.type) {
            case 5:
                // Binds push for the uid currently stored in AppConfig.
                PushClient.bind((Context) arg, AppConfig.getUid());
                return null;
            case 8:
                // getClass() throws NullPointerException if the PushState instance is missing,
                // before the badge count is reset to 0.
                PushState.INSTANCE.getClass();
                PushBadge.update(0);
                return null;
            case 9:
                ConversationContext cardContext = (ConversationContext) arg;
                int cardIcon = R.drawable.ic_chat_toolbar_card;
                // The item carries a type-26 handler, the only type for which openContactsPicker
                // does anything.
                return new ToolbarItem("wk_chat_toolbar_card", cardIcon, cardIcon, null, new ChatEventHandler(26));
            case 10:
                return new Availability(true);
            case 11:
                ConversationContext voiceContext = (ConversationContext) arg;
                androidx.camera.camera2.internal.q_2 recorder = VoiceToolbar.state;
                // The RecordHandler is created once and reused on later calls, while the view and
                // its widgets are inflated and rebound on every call.
                if (((RecordHandler) recorder.d) == null) {
                    recorder.d = new RecordHandler(recorder, 3);
                }
                String[] tips = new String[2];
                // The cast fails for any ConversationContext that is not a ChatActivity.
                Context context = (ChatActivity) voiceContext;
                context.getClass();
                View view = LayoutInflater.from(context).inflate(R.layout.frag_recording_voice_layout, null);
                recorder.f = (RecordAudioView) view.findViewById(R.id.ivRecording);
                recorder.g = (TextView) view.findViewById(R.id.record_tips);
                recorder.h = (LinearLayout) view.findViewById(R.id.pp_layout_cancel);
                LineWaveVoiceView waveView = (LineWaveVoiceView) view.findViewById(R.id.waveVoiceView);
                recorder.i = waveView;
                Paint paint = PaintHolder.paint;
                waveView.setTextColor(-16743170);
                ((LineWaveVoiceView) recorder.i).setLineColor(-16743170);
                ((RecordAudioView) recorder.f).setRecordAudioListener(new ItemHolder(recorder, 13, voiceContext, false));
                // Index 0 holds press_talk and index 1 hold_to_record; the pair is stored on the
                // recorder.
                tips[0] = context.getString(R.string.press_talk);
                tips[1] = context.getString(R.string.hold_to_record);
                recorder.e = tips;
                int voiceIcon = R.drawable.ic_chat_toolbar_voice;
                // The inflated recording view is passed into the toolbar item, whereas the card
                // item passes null.
                return new ToolbarItem("wk_chat_toolbar_voice", voiceIcon, voiceIcon, view, new ChatEventHandler(29));
            case 12:
                // The Application is wrapped in a DispatchTask, which is set as the initializer's
                // callback before the initializer is returned.
                DispatchTask task = new DispatchTask((Application) arg, 24);
                Initializer initializer = new AppInitializer();
                initializer.callback = task;
                return initializer;
            case 13:
                // Anything that is not a NoticeRequest, or a request with a null or empty key, is
                // dropped without posting.
                if (!(arg instanceof NoticeRequest)) {
                    return null;
                }
                NoticeRequest notice = (NoticeRequest) arg;
                if (TextUtils.isEmpty(notice.key)) {
                    return null;
                }
                NoticeCenter.INSTANCE.post(notice);
                return null;
            case 14:
                return new Availability(true);
            case 15:
                // A null request does nothing; otherwise the upload call starts through
                // SyncManager, and its result goes to a ResultObserver holding a new type-28
                // handler.
                SyncRequest request = (SyncRequest) arg;
                if (request != null) {
                    WKBaseModel model = SyncManager.INSTANCE;
                    ChatEventHandler handler = new ChatEventHandler(28);
                    model.getClass();
                    model.request(WKBaseModel.createService(SyncApi.class).upload(request.token, request.channel, request.type, request.model), new ResultObserver(handler, 5));
                    return null;
                }
                return null;
            case 16:
                WKMsg msg = (WKMsg) arg;
                if (msg != null) {
                    // The single message is wrapped in a one-element list for syncMessages.
                    ArrayList messages = new ArrayList();
                    messages.add(msg);
                    SyncManager.INSTANCE.syncMessages(messages);
                    return null;
                }
                return null;
            case 17:
                // A null channel is skipped; otherwise its id and type are passed to syncChannel.
                if (arg != null) {
                    WKChannel channel = (WKChannel) arg;
                    SyncManager.INSTANCE.syncChannel(channel.channelID, channel.channelType);
                }
                return null;
            case 18:
                // A String arg is looked up as a client message number; unknown numbers and
                // non-String args sync nothing.
                if (arg instanceof String) {
                    WKMsg message = WKIM.getInstance().getMsgManager().getWithClientMsgNO((String) arg);
                    if (message != null) {
                        ArrayList found = new ArrayList();
                        found.add(message);
                        SyncManager.INSTANCE.syncMessages(found);
                    }
                }
                return null;
            case 19:
                return new Availability(true);
            case 20:
                return null;
            case 21:
                return new Availability(true);
            case 22:
                return new Availability(true);
            case 23:
                return new SqlConfig("uikit_sql");
            case 24:
                // Unlike the other Availability cases, type 24 is available but not visible.
                Availability availability = new Availability();
                availability.available = true;
                availability.visible = false;
                return availability;
            default:
                return new Availability(false);
        }
    }

    @Override
    public final void onResult(int code, String msg) {
        // This does not switch on type: any non-200 code shows msg through ResultNotifier, and
        // code 200 stays silent.
        if (code != 200) {
            ResultNotifier.INSTANCE.show(3, msg);
        }
    }

    /**
     * Every instance built from a PushClient gets type 5 and does not keep the client.
     */
    public ChatEventHandler(PushClient client) {
        this.type = 5;
    }
}
