package com.chat.uikit;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chat.base.base.WKBaseActivity;
import com.chat.base.common.CommonModel;
import com.chat.base.config.AppConfig;

import app.chat.ui2.TabActivityCallback;
import app.chat.ui2.TimerSyncObserver;
import b2.ViewBinding;
import push.PushState;
import timer.Ticker;

/**
 * The main screen after login, holding the chat, contacts and me tabs.
 */
public class TabActivity extends WKBaseActivity {
    /** How far the tab screen's start has got; 0 before it was created. */
    public static int initState;
    /** The tab shown now (0 chats, 1 contacts, 2 me) and the one shown before it. */
    public static int tabIndex;
    public static int currentIndex;
    /** The open tab screen, or null. */
    public static TabActivity current;
    /** The unread count over the chats tab; hidden at 0. */
    public TextView msgCounterTv;
    /** Whether the open-notification dialog was dismissed. */
    public boolean notificationDialogDismissed;
    /** The screen's result, version, click and refresh callback. */
    public TabActivityCallback callback;

    /** How often the periodic sync refreshes the app config and the user's info. */
    public static final long SYNC_PERIOD_MS = 60_000;
    private Ticker syncTicker;

    @Override
    public ViewBinding getViewBinding() {
        FrameLayout root = new FrameLayout(this);
        return () -> root;
    }

    @Override
    public void setTitle(TextView titleTV) {
        titleTV.setText(getApplicationInfo().loadLabel(getPackageManager()));
    }

    @Override
    public void initView() {
        current = this;
        callback = new TabActivityCallback(this);
        msgCounterTv = new TextView(this);
        ((FrameLayout) wkVBinding.getRoot()).addView(msgCounterTv, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
        refreshBadge();
        if (!TextUtils.isEmpty(AppConfig.baseUrl)) {
            CommonModel.instance.getAppNewVersion(callback);
            syncTicker = new Ticker(new TimerSyncObserver(), 0, SYNC_PERIOD_MS);
        }
    }

    @Override
    protected void onDestroy() {
        if (syncTicker != null) {
            syncTicker.dispose();
        }
        if (current == this) {
            current = null;
        }
        super.onDestroy();
    }

    /** Shows the launcher badge's count over the chats tab of the open tab screen. */
    public static void refreshBadge() {
        TabActivity activity = current;
        if (activity != null && activity.msgCounterTv != null) {
            int count = PushState.INSTANCE.badgeCount;
            activity.msgCounterTv.setText(String.valueOf(count));
            activity.msgCounterTv.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        }
    }

    public void onDialogDismissed(boolean dismissed) {
        notificationDialogDismissed = dismissed;
    }
}
