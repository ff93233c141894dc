/*
 * Keeps the process-wide API base URL and the logged-in user in static fields. It stores the boot
 * info as JSON in AppPreferences and picks the app configuration from two holders. Saving boot
 * info also moves baseUrl, so services built afterwards use the new server. The user and config
 * getters never return null; they hand out fresh empty objects instead.
 */
package com.chat.base.config;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.chat.base.racing.models.BootInfo;
import com.chat.base.entity.UserInfoEntity;
import com.chat.base.entity.WKAPPConfig;

import endpoint.AppConfigHolder;

/**
 * The app's saved settings and the API address that requests go to.
 */
public class AppConfig {
    /**
     * The API server's base URL, ending in "/"; set from the saved boot info.
     */
    public static String baseUrl = "";

    private static final AppConfig INSTANCE = new AppConfig();

    /** The company code whose license id app QR codes must carry; set by the app's settings. */
    public String defaultCompanyCode = "";

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    /**
     * The boot info saved for the chosen server ID, or null before one was saved.
     */
    public static BootInfo getBootInfo() {
        // Needs AppPreferences.init to have run. An empty or missing value gives null without
        // parsing.
        String json = AppPreferences.getInstance().getString("boot_info", "");
        return TextUtils.isEmpty(json) ? null : JSON.parseObject(json, BootInfo.class);
    }

    public static void saveBootInfo(BootInfo bootInfo) {
        // The boot info is saved before the base URL changes, so both refer to the same server.
        AppPreferences.getInstance().putString("boot_info", JSON.toJSONString(bootInfo));
        initBaseUrl(bootInfo.getApiUrl());
    }

    /**
     * Points requests at the API URL, with the "/" that the services' base needs.
     */
    public static void initBaseUrl(String apiUrl) {
        // A null or empty URL leaves the previous baseUrl in place.
        if (!TextUtils.isEmpty(apiUrl)) {
            // e.g. "api" becomes "api/", while "api/" is kept as it is.
            baseUrl = apiUrl.endsWith("/") ? apiUrl : apiUrl + "/";
        }
    }

    /**
     * Kept in memory only; it is null after each process start until saveUserInfo is called.
     */
    private static UserInfoEntity userInfo;

    /**
     * The saved user, or an empty one before anything was saved.
     */
    public static synchronized UserInfoEntity getUserInfo() {
        // The empty user is a new object on each call, so changes made to it are not kept, and its
        // uid and token are null.
        return userInfo == null ? new UserInfoEntity() : userInfo;
    }

    public static synchronized void saveUserInfo(UserInfoEntity entity) {
        userInfo = entity;
    }

    public static String getUid() {
        return getUserInfo().uid;
    }

    /** The current user's uid under the names the chat items use. */
    public static String getCurrentUid() {
        return getUid();
    }

    public static String getLoginUID() {
        return getUid();
    }

    /** The logged-in user: the saved user under the name the login code uses. */
    public static UserInfoEntity getLoginUser() {
        return getUserInfo();
    }

    public static String getToken() {
        return getUserInfo().token;
    }

    /**
     * The app configuration the periodic sync kept, else the one the start-up sync kept, or an
     * empty one before any.
     */
    public static WKAPPConfig getAppConfig() {
        WKAPPConfig config = AppConfigHolder.INSTANCE.config;
        if (config == null) {
            config = components.ConfigHolder.instance.appConfig;
        }
        // The fallback is a fresh WKAPPConfig on each call, with a null web_url.
        return config == null ? new WKAPPConfig() : config;
    }
}
