/*
 * Sets up the app process. It opens the preferences, registers named endpoints on
 * AnalyticsReporter that other modules call by key, adds the chat toolbar items and the envelope
 * message type, and passes its settings to the DNS SDK. The preferences are opened first because
 * the agreement check at the end reads them. The saved boot info's API URL becomes the base for
 * requests, and the data layer starts here only when the agreement flag is already false.
 */
package com.xinbida.tsdd.demo;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.chat.base.config.AppConfig;
import com.chat.base.config.AppPreferences;
import com.chat.base.racing.models.BootInfo;
import com.chat.redenvelop.RedEnvelopeToolbarItem;
import com.chat.redenvelop.model.RedEnvelopContent;
import com.chat.uikit.chat.ChatActivity;
import com.chat.uikit.chat.ChooseChatActivity;
import com.xinbida.wukongim.WKIM;

import app.chat.ui.ResultNotifier;
import app.chat.ui2.ChatViewModel;
import app.chat.ui2.RtcManagerHolder;
import app.chat.ui2.ToolbarItemFactory;
import app.chat.ui3.StickerPanel;
import chatchoose.ChooseChatCallback;
import core.Initializer;
import data.DataManager;
import data.SessionState;
import drm.ChatEventHandler;
import media.extractor.CallbackWrapper;
import menu.ChooseChatRequest;
import sdk.SdkConfig;
import t4.AnalyticsReporter;
import top.zibin.luban.io.a_2;
import u4.LoginMenu;
import uikit.UIKitHolder;
import upload.DispatchCallback;

/**
 * The app: opens the settings, points requests at the saved boot info's API URL, and opens the
 * data layer at once only when the agreement was already accepted (else MainActivity does it).
 */
public class TSApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before any AppPreferences.getInstance() call, including the agreement check at
        // the end.
        AppPreferences.init(this);
        // Gives the shared notifier a context before any endpoint can show a message.
        ResultNotifier.INSTANCE.context = this;
        // The caller passes the URL as the only argument; null is returned because there is no
        // result.
        AnalyticsReporter.instance.register("initBaseUrl", apiUrl -> {
            AppConfig.initBaseUrl((String) apiUrl);
            return null;
        });
        // After a login, the verification screen runs this menu: the continuation into the app.
        AnalyticsReporter.instance.register("login_menus", context -> new LoginMenu(new DispatchCallback(this, 0)));
        // The argument must be a ReadReceiptRequest, and this handler only tells it to send.
        AnalyticsReporter.instance.register("read_msg", receipt -> {
            ((request.ReadReceiptRequest) receipt).send();
            return null;
        });
        // Forwarding asks for the chats to send to: the choose-chat screen hands its choice to the
        // request's listener.
        AnalyticsReporter.instance.register("chat_show_choose_chat", request -> {
            // The listener is wrapped as a ChooseChatCallback through a method reference and
            // stored on UIKitHolder before the choose-chat screen starts.
            CallbackWrapper listener = ((ChooseChatRequest) request).listener;
            UIKitHolder.instance.chooseChatHolder = new a_2(null, (ChooseChatCallback) listener::onResult, null);
            // FLAG_ACTIVITY_NEW_TASK is needed because the screen is started from the application
            // context and not from an activity.
            startActivity(new Intent(this, ChooseChatActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return null;
        });
        // After login the modules start: the UI kit's start step initialises it with the application.
        AnalyticsReporter.instance.register("init_modules", application -> {
            ((Initializer) new ChatEventHandler(12).invoke(application)).init();
            return null;
        });
        // The tab screen's notification prompt opens the app's notification settings.
        AnalyticsReporter.instance.register("show_open_notification_dialog", context -> {
            ((Context) context).startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName()));
            return null;
        });
        // The app carries the sticker module, so chosen GIFs go out as stickers.
        AnalyticsReporter.instance.register("is_register_sticker", arg -> Boolean.TRUE);
        // The chat screen's toolbar, in the order its items show.
        ChatActivity.addToolbarItem("wk_chat_toolbar_card", new ChatEventHandler(9));
        ChatActivity.addToolbarItem("wk_chat_toolbar_voice", new ChatEventHandler(11));
        ChatActivity.addToolbarItem("wk_chat_toolbar_album", new ToolbarItemFactory(new ChatViewModel(this), 3));
        ChatActivity.addToolbarItem("wk_chat_toolbar_sticker", new StickerPanel());
        ChatActivity.addToolbarItem("wk_chat_toolbar_red_envelope", new RedEnvelopeToolbarItem());
        // Registers the envelope content class with the message manager, so messages of that type
        // are known to it.
        WKIM.getInstance().getMsgManager().registerContentMsg(RedEnvelopContent.class);
        // The call manager's holder registers "updateRtcUserInfo", which the login reports, as it loads.
        RtcManagerHolder.rtcManager.getClass();
        // The DNS SDK that resolves the node-info host: its HTTP DNS service and account are settings.
        SdkConfig.context = this;
        // Taken from system properties: serverUrl stays null when the property is unset, while
        // accountId falls back to an empty string.
        SdkConfig.serverUrl = System.getProperty("wk.httpdns.url");
        SdkConfig.accountId = System.getProperty("wk.httpdns.account", "");
        BootInfo bootInfo = AppConfig.getBootInfo();
        // With no saved boot info, no base URL is set here.
        if (bootInfo != null) {
            AppConfig.initBaseUrl(bootInfo.getApiUrl());
        }
        SessionState sessionState = DataManager.INSTANCE;
        // appContext is always set, and init receives this same context.
        sessionState.appContext = this;
        // The reverse of MainActivity's check: while the flag is still true, the dialog will be
        // shown and the data layer is not started here.
        if (!AppPreferences.getInstance().getBoolean("show_agreement_dialog", true)) {
            sessionState.init(sessionState.appContext, sessionState.appOptions);
        }
    }
}
