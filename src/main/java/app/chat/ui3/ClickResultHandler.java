/*
 * Bundles five callbacks used by chat screens, each casting target to the type it needs: a preview
 * activity for file selection, a media track for position clamping, a profile page for limit
 * updates, a conversation message or main activity for clicks depending on kind, and a context
 * holder for request results. The target given to the constructor must match the method that will
 * be called, or the cast throws ClassCastException.
 */
package app.chat.ui3;

import android.app.Activity;
import android.content.Intent;

import com.chat.base.config.AppConfig;
import com.chat.base.config.AppPreferences;
import com.chat.base.entity.UserInfoLimit;
import com.chat.uikit.R;
import com.chat.uikit.chat.PreviewNewImgActivity;
import com.xinbida.tsdd.demo.MainActivity;
import com.xinbida.wukongim.WKIM;
import com.xinbida.wukongim.entity.WKMsg;
import com.xinbida.wukongim.entity.WKUIConversationMsg;

import actions.UpdateRunnable;
import app.chat.ContextHolder;
import app.chat.ui.ClickListener;
import app.chat.ui.ListUtils;
import app.chat.ui.ResultNotifier;
import callback.ResultCallback;
import common.FileSelectCallback;
import data.DataManager;
import data.SessionState;
import math.MathUtils;
import media.extractor.MediaTrack;
import media.extractor.TimeMapper;
import profile.UserProfilePage;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public final class ClickResultHandler implements FileSelectCallback, ClickListener, TimeMapper, ResultCallback {
    public final int kind;
    public final Object target;
    // The proxy session, when this handler serves a proxy client (TaskRunnable kind 20).
    public final Object session;

    public ClickResultHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
        this.session = target;
    }

    /**
     * Only the first selected file is returned, as extra "path" with RESULT_OK. An
     * empty list leaves the activity open.
     */
    public void onFilesSelected(ArrayList files) {
        PreviewNewImgActivity activity = (PreviewNewImgActivity) this.target;
        if (ListUtils.isNotEmpty(files)) {
            Intent intent = new Intent();
            intent.putExtra("path", ((File) files.get(0)).getAbsolutePath());
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    @Override // media.extractor.TimeMapper
    public long clampPosition(long playbackUs) {
        MediaTrack mediaTrack = (MediaTrack) this.target;
        // Multiplying before dividing by 1,000,000 keeps sub-second precision. Example: 2,500,000
        // us at rate 44100 gives 110250, which is clamped to 99999 when the track has 100000
        // samples.
        long lastIndex = mediaTrack.sampleCount - 1;
        long sampleIndex = playbackUs * mediaTrack.sampleRate;
        return MathUtils.clamp(sampleIndex / 1000000, 0L, lastIndex);
    }

    @Override
    public Object invoke(Object obj) {
        UserProfilePage page = (UserProfilePage) this.target;
        UserInfoLimit newLimit = (UserInfoLimit) obj;
        UserInfoLimit oldLimit = page.userInfoLimit;
        // Nothing happens unless both limits exist and the hide-online value differs, so identical
        // updates do not redraw the page.
        if (oldLimit != null && newLimit != null && !Objects.equals(oldLimit.hideFriendOnlineState, newLimit.hideFriendOnlineState)) {
            page.userInfoLimit = newLimit;
            // Online state shows only for a non-null value other than 1: 0 gives true, while 1 or
            // null gives false.
            boolean showOnline = false;
            Integer hideState = newLimit.hideFriendOnlineState;
            if (hideState != null) {
                showOnline = true;
                if (hideState.intValue() == 1) {
                    showOnline = false;
                }
            }
            page.showOnlineState = showOnline;
            page.getContentView();
            // Posting to the content view runs UpdateRunnable kind 12 on the UI thread.
            page.getContentView().post(new UpdateRunnable(page, 12));
        }
        return null;
    }

    @Override // app.chat.ui.ClickListener
    public void onClick(int which) {
        switch (this.kind) {
            case 2:
                // Only choice 1 resends; any other choice leaves the message untouched.
                if (which == 1) {
                    // The copy takes channel, setting, header, type and content from the stored
                    // message, with the current user as sender; the old entry is deleted by
                    // clientMsgNO before the copy is sent.
                    WKMsg msg = new WKMsg();
                    WKUIConversationMsg conversationMsg = (WKUIConversationMsg) this.target;
                    msg.channelID = conversationMsg.channelID;
                    msg.channelType = conversationMsg.channelType;
                    msg.setting = conversationMsg.getWkMsg().setting;
                    msg.header = conversationMsg.getWkMsg().header;
                    msg.type = conversationMsg.getWkMsg().type;
                    msg.content = conversationMsg.getWkMsg().content;
                    msg.baseContentMsgModel = conversationMsg.getWkMsg().baseContentMsgModel;
                    msg.fromUID = AppConfig.getUid();
                    WKIM.getInstance().getMsgManager().deleteWithClientMsgNO(conversationMsg.getWkMsg().clientMsgNO);
                    WKIM.getInstance().getMsgManager().sendMessage(msg);
                    return;
                }
                return;
            default:
                MainActivity mainActivity = (MainActivity) this.target;
                // Choice 1 stores false under show_agreement_dialog, initialises DataManager with
                // its own stored context and options, then resumes startup; any other choice
                // closes the activity.
                if (which == 1) {
                    AppPreferences.getInstance().putBoolean("show_agreement_dialog", false);
                    SessionState sessionState = DataManager.INSTANCE;
                    sessionState.init(sessionState.appContext, sessionState.appOptions);
                    mainActivity.continueStartup();
                    return;
                }
                mainActivity.finish();
                return;
        }
    }

    @Override // callback.ResultCallback
    public void onResult(int code, String msg) {
        // Code 200 shows a fixed localized string; any other code shows the message that came with
        // the result.
        if (code == 200) {
            ResultNotifier.INSTANCE.show(3, ((ContextHolder) this.target).getContext().getString(R.string.applyed));
        } else {
            ResultNotifier.INSTANCE.show(3, msg);
        }
    }
}
