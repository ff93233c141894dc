// Stand-in for the call engine: one instance; a call needs the microphone (and for video the camera)
// and a callee that has logged in to the call service, else the callback gets the error code.
package com.tencent.cloud.tuikit.engine.call;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.qcloud.tuicore.TUILogin;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TUICallEngine {
    private static TUICallEngine instance;

    public final List<TUICallObserver> observers = new CopyOnWriteArrayList<>();
    public String activeCallId;
    private Context context;

    private TUICallEngine() {
    }

    public static synchronized TUICallEngine createInstance(Context context) {
        if (instance == null) {
            instance = new TUICallEngine();
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    public void addObserver(TUICallObserver observer) {
        observers.add(observer);
    }

    /** Calls the user with "audio" or "video"; a call that begins is told to the observers. */
    public void call(String userId, String mediaType, TUICommonDefine.Callback callback) {
        if (denied(Manifest.permission.RECORD_AUDIO) || "video".equals(mediaType) && denied(Manifest.permission.CAMERA)) {
            callback.onError(TUICallDefine.ERROR_PERMISSION_DENIED, "permission denied");
            return;
        }
        if (!TUILogin.users.contains(userId)) {
            callback.onError(TUICallDefine.ERROR_PARAM_INVALID, "unknown user " + userId);
            return;
        }
        activeCallId = userId;
        // In this stub, observers hear onCallBegin as soon as the call is placed; the call engine
        // sends it only once the callee answers.
        for (TUICallObserver observer : observers) {
            observer.onCallBegin(userId);
        }
        callback.onSuccess();
    }

    private boolean denied(String permission) {
        return context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED;
    }
}
