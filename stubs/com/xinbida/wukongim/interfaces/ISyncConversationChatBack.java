// Stand-in for the IM library's conversation sync callback.
package com.xinbida.wukongim.interfaces;

import com.xinbida.wukongim.entity.WKSyncChat;

public interface ISyncConversationChatBack {
    void onBack(WKSyncChat syncChat);
}
