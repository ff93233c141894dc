/*
 * Wraps the two common routes and turns each request's ActionListener outcome into the callback
 * form its caller uses. The configuration request gives a code, a message and the config. The
 * update check gives a version that may be null.
 */
package com.chat.base.common;

import com.chat.base.base.WKBaseModel;
import com.chat.base.entity.AppVersion;
import com.chat.base.entity.WKAPPConfig;

import listener.ActionListener;

/**
 * Requests shared by the app's modules.
 */
public class CommonModel extends WKBaseModel {
    public static final CommonModel instance = new CommonModel();

    /**
     * Fetches the app configuration; the callback gets 200 and the config, or the failure with a
     * null config.
     */
    public void fetchAppConfig(AppConfigCallback callback) {
        request(createService(CommonService.class).appConfig(), new ActionListener() {
            @Override
            public void onSuccess(Object result) {
                // A success always reports 200 and an empty message, whatever HTTP success code
                // arrived. The callback is called without a null check, so it must be given.
                callback.onConfigResult(200, "", (WKAPPConfig) result);
            }

            @Override
            public void onFailure(int code, String msg) {
                callback.onConfigResult(code, msg, null);
            }
        });
    }

    /** Fetches the newest app version; a failed check hands the callback null. */
    public void getAppNewVersion(AppVersionCallback callback) {
        request(createService(CommonService.class).appVersion(), new ActionListener() {
            @Override
            public void onSuccess(Object result) {
                callback.showUpdateIfNeeded((AppVersion) result);
            }

            @Override
            public void onFailure(int code, String msg) {
                // The failure's code and message are dropped; the caller sees only null.
                callback.showUpdateIfNeeded(null);
            }
        });
    }
}
