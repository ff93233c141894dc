// Stand-in for the call engine: one instance; a call only records its id and tells the observers.
package com.tencent.cloud.tuikit.engine.call;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TUICallEngine {
    private static TUICallEngine instance;

    public final List<TUICallObserver> observers = new CopyOnWriteArrayList<>();
    public String activeCallId;

    private TUICallEngine() {
    }

    public static synchronized TUICallEngine createInstance(Context context) {
        if (instance == null) {
            instance = new TUICallEngine();
        }
        return instance;
    }

    public void addObserver(TUICallObserver observer) {
        observers.add(observer);
    }

    public void call(String callId) {
        activeCallId = callId;
        for (TUICallObserver observer : observers) {
            observer.onCallBegin(callId);
        }
    }
}
