// Stand-in for the IM library's conversation store: synced conversations kept by channel.
package com.xinbida.wukongim.manager;

import com.xinbida.wukongim.entity.WKSyncChat;
import com.xinbida.wukongim.entity.WKUIConversationMsg;
import com.xinbida.wukongim.interfaces.ISyncConversationChatBack;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ConversationManager {
    public final Map<String, WKUIConversationMsg> conversations = new ConcurrentHashMap<>();

    /** Saves the synced conversations, then tells the callback. */
    public static void e(WKSyncChat syncChat, ISyncConversationChatBack back, ConversationManager manager) {
        if (syncChat != null) {
            for (WKUIConversationMsg msg : syncChat.conversations) {
                manager.conversations.put(msg.channelID + ":" + msg.channelType, msg);
            }
        }
        back.onBack(syncChat);
    }
}
