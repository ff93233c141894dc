/*
 * Builds the main screen in code: a frame root holding an unread badge and a vertical stack of
 * entries for contacts, a toolbar item, the settings screens, the message search and the chat
 * list. initView stores the screen in current, which refreshBadge reads. When a base URL is set,
 * it also starts the version check, a repeating sync and a friend sync. onResume relists the IM
 * library's conversations and registers listChats to run whenever they change; onDestroy stops the
 * sync ticker and clears current.
 */
package com.chat.uikit;

import android.app.NotificationManager;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chat.base.base.WKBaseActivity;
import com.chat.base.common.CommonModel;
import com.chat.base.config.AppConfig;
import com.chat.login.ui.WKWebLoginActivity;
import com.chat.uikit.chat.ChatActivity;
import com.chat.uikit.contacts.ContactsActivity;
import com.chat.uikit.search.SearchMsgResultActivity;
import com.chat.uikit.setting.ErrorLogsActivity;
import com.chat.uikit.setting.WKThemeSettingActivity;
import com.chat.uikit.user.BindPhoneActivity;
import com.chat.uikit.user.DeregisterDescActivity;
import com.chat.uikit.user.UpdateUserInfoActivity;
import com.xinbida.wukongim.WKIM;
import com.xinbida.wukongim.entity.WKUIConversationMsg;

import app.chat.ui.DismissListener;
import app.chat.ui2.ChatViewModel;
import app.chat.ui2.TabActivityCallback;
import app.chat.ui2.TimerSyncObserver;
import app.chat.ui2.ToolbarItemFactory;
import app.chat.ui3.ClickResultHandler;
import app.group.ui.ChatDataModel;
import androidx.viewbinding.ViewBinding;
import components.IconMenuItem;
import dialog.DialogUtils;
import dialog.SettingsPromptDialog;
import push.PushState;
import timer.Ticker;

/**
 * The main screen after login, holding the chat, contacts and me tabs.
 */
public class TabActivity extends WKBaseActivity {
    /** How far the tab screen's start has got; 0 before it was created. */
    public static int initState;
    /** The open tab screen, or null. */
    public static TabActivity current;
    /** The unread count over the chats tab; hidden at 0. */
    public TextView msgCounterTv;
    /** Whether the open-notification dialog was dismissed. */
    public boolean notificationDialogDismissed;
    /** The screen's result, version, click and refresh callback. */
    public TabActivityCallback callback;
    /** The chats tab's message search and its lines, one per conversation. */
    public EditText searchEt;
    public LinearLayout chatsLayout;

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
        // Set before the badge exists; refreshBadge also checks msgCounterTv, so a call made in
        // between does nothing.
        current = this;
        callback = new TabActivityCallback(this);
        msgCounterTv = new TextView(this);
        ((FrameLayout) wkVBinding.getRoot()).addView(msgCounterTv, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
        // Shows the current count once now; later counts appear only when refreshBadge is called
        // again.
        refreshBadge();
        // The contacts tab's screen and the me tab's settings entry.
        LinearLayout entries = new LinearLayout(this);
        entries.setOrientation(LinearLayout.VERTICAL);
        // The lambda opens the contacts screen and returns null as its result.
        entries.addView(new IconMenuItem(0, getString(R.string.contacts), context -> {
            startActivity(new Intent(this, ContactsActivity.class));
            return null;
        }).newView(this));
        // The factory is invoked with null and its result is cast to IconMenuItem, so it must
        // return one or a ClassCastException follows.
        entries.addView(((IconMenuItem) new ToolbarItemFactory(new ChatViewModel(getApplication()), 0).invoke(null)).newView(this));
        addEntry(entries, getString(R.string.web_login), v -> startActivity(new Intent(this, WKWebLoginActivity.class)));
        // Opens the edit screen with the extras key=name and value set to the signed-in user's
        // current name.
        addEntry(entries, getString(R.string.my_name), v -> startActivity(new Intent(this, UpdateUserInfoActivity.class)
                .putExtra("key", "name").putExtra("value", AppConfig.getLoginUser().name)));
        addEntry(entries, getString(R.string.dark_theme), v -> startActivity(new Intent(this, WKThemeSettingActivity.class)));
        addEntry(entries, getString(R.string.bind_phone), v -> startActivity(new Intent(this, BindPhoneActivity.class)));
        addEntry(entries, getString(R.string.error_logs), v -> startActivity(new Intent(this, ErrorLogsActivity.class)));
        addEntry(entries, getString(R.string.deregister), v -> startActivity(new Intent(this, DeregisterDescActivity.class)));
        // The chats tab: the message search, whose keyword opens the chats that hold it, and the chats.
        searchEt = new EditText(this);
        searchEt.setHint(R.string.search_messages);
        searchEt.setSingleLine(true);
        // The keyword is trimmed, so " hi " searches for hi; returning true marks the editor
        // action as handled.
        searchEt.setOnEditorActionListener((v, actionId, event) -> {
            startActivity(new Intent(this, SearchMsgResultActivity.class).putExtra("keyword", v.getText().toString().trim()));
            return true;
        });
        entries.addView(searchEt);
        chatsLayout = new LinearLayout(this);
        chatsLayout.setOrientation(LinearLayout.VERTICAL);
        entries.addView(chatsLayout);
        ((FrameLayout) wkVBinding.getRoot()).addView(entries);
        // Without a base URL none of the network work starts and syncTicker stays null, which
        // onDestroy checks for.
        if (!TextUtils.isEmpty(AppConfig.baseUrl)) {
            CommonModel.instance.getAppNewVersion(callback);
            // Kept in a field so onDestroy can dispose it.
            syncTicker = new Ticker(new TimerSyncObserver(), 0, SYNC_PERIOD_MS);
            new ChatDataModel().syncFriendVersion(callback);
        }
        // The prompt shows only while the system reports this app's notifications as off; its
        // buttons go to callback.
        if (!getSystemService(NotificationManager.class).areNotificationsEnabled()) {
            SettingsPromptDialog prompt = DialogUtils.showDialog(this, getString(R.string.open_notification_title),
                    getString(R.string.open_notification_content), true, getString(R.string.cancel), getString(R.string.to_set), callback);
            // The dialog's dismissal reaches callback through a DismissListener.
            DismissListener dismissListener = new DismissListener(callback);
            prompt.dialog.setOnDismissListener(dialog -> dismissListener.onDismiss());
        }
    }

    /** Lists the IM library's conversations each time the screen comes back, and again whenever they change. */
    @Override
    protected void onResume() {
        super.onResume();
        listChats();
        // Stored under the key tab; a later put with that key, from this or a newer tab screen,
        // takes its place.
        WKIM.getInstance().getConversationManager().refreshListeners.put("tab", this::listChats);
    }

    /** A line per conversation; a long press on one whose last message failed offers to resend it. */
    public void listChats() {
        // Cleared first so each call rebuilds the list instead of adding duplicate lines.
        chatsLayout.removeAllViews();
        // Lines follow the order of the conversation store's values; each channel is fetched or
        // made so that its line can show a name.
        for (WKUIConversationMsg conversation : WKIM.getInstance().getConversationManager().conversations.values()) {
            TextView line = ChatActivity.addChannelEntry(this, chatsLayout,
                    WKIM.getInstance().getChannelManager().getOrCreate(conversation.channelID, conversation.channelType));
            // Only a conversation whose last message has status 2 gets the long press, and a
            // conversation without a last message is skipped by the null check.
            if (conversation.getWkMsg() != null && conversation.getWkMsg().status == 2) {
                line.setOnLongClickListener(v -> {
                    DialogUtils.showDialog(this, null, getString(R.string.resend_ask), true, getString(R.string.cancel),
                            getString(R.string.resend), new ClickResultHandler(conversation, 2));
                    // Returning true consumes the long press, so no click follows it.
                    return true;
                });
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Null when no base URL was set at creation.
        if (syncTicker != null) {
            syncTicker.dispose();
        }
        // Cleared only if this is still the open screen, so a newer tab screen made before this
        // one is destroyed stays registered.
        if (current == this) {
            current = null;
        }
        super.onDestroy();
    }

    /** Shows the launcher badge's count over the chats tab of the open tab screen. */
    public static void refreshBadge() {
        // Read once into a local, so the check and the updates below use the same screen even if
        // current changes.
        TabActivity activity = current;
        // Does nothing before initView has run or after onDestroy has cleared current.
        if (activity != null && activity.msgCounterTv != null) {
            int count = PushState.INSTANCE.badgeCount;
            activity.msgCounterTv.setText(String.valueOf(count));
            // Any count of 0 or below hides the badge: 3 shows 3, while 0 hides it.
            activity.msgCounterTv.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Records the flag as given.
     */
    public void onDialogDismissed(boolean dismissed) {
        notificationDialogDismissed = dismissed;
    }
}
