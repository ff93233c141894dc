/*
 * Handles the result of a login. A failure is logged with its code and message. A success starts
 * the call for the stored activity and call id, then adds an engine observer bound to the manager.
 */
package app.chat.ui2;

import androidx.fragment.app.FragmentActivity;

import com.tencent.cloud.tuikit.engine.call.TUICallEngine;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;

import app.chat.ui.ResultNotifier;

public final class RtcLoginCallback extends TUICallback {

    public final RtcManager rtcManager;
    public final FragmentActivity activity;
    public final String callId;

    public RtcLoginCallback(RtcManager manager, FragmentActivity activity, String callId) {
        this.rtcManager = manager;
        this.activity = activity;
        this.callId = callId;
    }

    @Override
    public void onError(int code, String msg) {
        ResultNotifier.instance.log(2, "rtc " + code + ":" + msg);
    }

    @Override
    public void onSuccess() {
        RtcManager manager = this.rtcManager;
        // This is only a null check: a null manager throws here before the call starts.
        manager.getClass();
        RtcManager.start(activity, callId);
        TUICallEngine.createInstance(activity).addObserver(new RtcEngineObserver(manager));
    }
}
