// Stand-in for the call engine's observer: told when a call begins.
package com.tencent.cloud.tuikit.engine.call;

public abstract class TUICallObserver {
    public void onCallBegin(String callId) {
    }
}
