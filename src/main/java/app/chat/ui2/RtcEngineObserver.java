/*
 * Passes the call engine's begin event to the manager: each begun call's id replaces the one
 * stored before, and no other state is kept.
 */
package app.chat.ui2;

import com.tencent.cloud.tuikit.engine.call.TUICallObserver;

/**
 * Tells the manager which call the engine began.
 */
public final class RtcEngineObserver extends TUICallObserver {
    public final RtcManager manager;

    public RtcEngineObserver(RtcManager manager) {
        this.manager = manager;
    }

    @Override
    public void onCallBegin(String callId) {
        manager.activeCallId = callId;
    }
}
