package app.chat.ui2;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.tencent.cloud.tuikit.engine.call.TUICallEngine;

import push.PushClient;

/**
 * The app's audio and video calls. It is also the push client the call invitations arrive
 * through; context is the context the error texts are read from.
 */
public final class RtcManager extends PushClient {
    public Context context;
    /** The call the engine last began, as the engine observer reports it. */
    public String activeCallId;

    /**
     * Starts the call with the id on the engine of the activity's application.
     */
    public static void start(FragmentActivity activity, String callId) {
        TUICallEngine.createInstance(activity).call(callId);
    }
}
