// Stand-in for the call kit core's login: the call service knows the users that have logged in.
package com.tencent.qcloud.tuicore;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.cloud.tuikit.engine.call.TUICallDefine;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class TUILogin {
    public static final Set<String> users = ConcurrentHashMap.newKeySet();

    private TUILogin() {
    }

    public static void login(Context context, String userId, TUICallback callback) {
        if (TextUtils.isEmpty(userId)) {
            callback.onError(TUICallDefine.ERROR_INIT_FAIL, "no user id");
            return;
        }
        // Any non-empty id counts as logged in in this stub; TUICore's login also takes an app id
        // and a user signature.
        users.add(userId);
        callback.onSuccess();
    }
}
