/*
 * Starting a call runs in two steps. call records the chat screen, the media type and an error
 * callback on the manager, then logs the user in with a callback that holds the chat's channel id.
 * start later reads the media type and error callback from the manager in RtcManagerHolder, not
 * from an instance of its own.
 */
package app.chat.ui2;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.chat.base.config.AppConfig;
import com.chat.uikit.chat.ChatActivity;
import com.tencent.cloud.tuikit.engine.call.TUICallEngine;
import com.tencent.qcloud.tuicore.TUILogin;

import push.PushClient;

/**
 * The app's audio and video calls. It is also the push client the call invitations arrive
 * through; context is the context the error texts are read from.
 */
public final class RtcManager extends PushClient {
    public Context context;
    /** The call the engine last began, as the engine observer reports it. */
    public String activeCallId;
    /** The media type ("audio" or "video") of the call being started, and where its errors go. */
    public String mediaType;
    public RtcErrorCallback errorCallback;

    /** Calls the person of the open chat: the user logs in to the call service, then the call starts. */
    public void call(ChatActivity activity, String mediaType) {
        context = activity;
        this.mediaType = mediaType;
        errorCallback = new RtcErrorCallback(this, mediaType, activity);
        TUILogin.login(activity, AppConfig.getUid(), new RtcLoginCallback(this, activity, activity.channelId));
    }

    /**
     * Starts the call to the user with the id on the engine, with the media type of the shared
     * manager's call.
     */
    public static void start(FragmentActivity activity, String callId) {
        // start has no manager of its own, so call must first have run on this same holder
        // instance; otherwise the mediaType and errorCallback it passes are still unset.
        RtcManager manager = RtcManagerHolder.rtcManager;
        TUICallEngine.createInstance(activity).call(callId, manager.mediaType, manager.errorCallback);
    }
}
