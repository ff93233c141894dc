// Stand-in for the IM library's conversation store: conversations kept by channel, each with its last message.
package com.xinbida.wukongim.manager;

import com.xinbida.wukongim.WKIM;
import com.xinbida.wukongim.entity.WKMsg;
import com.xinbida.wukongim.entity.WKSyncChat;
import com.xinbida.wukongim.entity.WKUIConversationMsg;
import com.xinbida.wukongim.interfaces.ISyncConversationChatBack;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

import app.dispatch.TaskRunnable;

public class ConversationManager extends BaseManager {
    public final Map<String, WKUIConversationMsg> conversations = new ConcurrentHashMap<>();
    /** Told on the main thread whenever the conversations change. */
    public final Map<String, Runnable> refreshListeners = new ConcurrentHashMap<>();
    /** The app's sync: asks its server for the conversations and hands the answer to the back it gets. */
    public Consumer<ISyncConversationChatBack> syncConversationListener;

    public void addOnSyncConversationListener(Consumer<ISyncConversationChatBack> listener) {
        syncConversationListener = listener;
    }

    /** Asks the app for the conversations; the answer is saved off the main thread. */
    public void sync() {
        if (syncConversationListener != null) {
            syncConversationListener.accept(chat -> new Thread(new TaskRunnable(this, 8, chat, (ISyncConversationChatBack) done -> { })).start());
        }
    }

    /** Makes the message its channel's last one. */
    public void update(WKMsg msg) {
        WKUIConversationMsg conversation = conversations.computeIfAbsent(msg.channelID + ":" + msg.channelType, key -> new WKUIConversationMsg());
        conversation.channelID = msg.channelID;
        conversation.channelType = msg.channelType;
        conversation.setWkMsg(msg);
        refresh();
    }

    private void refresh() {
        runOnMainThread(() -> refreshListeners.values().forEach(Runnable::run));
    }

    /** Saves the synced conversations and keeps each one's channel with its name, then tells the callback. */
    public static void e(WKSyncChat syncChat, ISyncConversationChatBack back, ConversationManager manager) {
        if (syncChat != null) {
            for (WKUIConversationMsg msg : syncChat.conversations) {
                manager.conversations.put(msg.channelID + ":" + msg.channelType, msg);
                if (msg.channelName != null) {
                    WKIM.getInstance().getChannelManager().getOrCreate(msg.channelID, msg.channelType).channelName = msg.channelName;
                }
            }
            manager.refresh();
        }
        back.onBack(syncChat);
    }
}
