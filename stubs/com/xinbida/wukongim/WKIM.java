// Stand-in for the IM client library's entry point: one instance holding its managers.
package com.xinbida.wukongim;

import com.xinbida.wukongim.manager.CMDManager;
import com.xinbida.wukongim.manager.ChannelManager;
import com.xinbida.wukongim.manager.ChannelMembersManager;
import com.xinbida.wukongim.manager.ConnectionManager;
import com.xinbida.wukongim.manager.ConversationManager;
import com.xinbida.wukongim.manager.MsgManager;
import com.xinbida.wukongim.manager.ReminderManager;

public class WKIM {
    /** Whether group activity notices are shown; set from the user's limits. */
    public boolean isShowGroupNotice;
    private static final WKIM INSTANCE = new WKIM();
    private final CMDManager cmdManager = new CMDManager();
    private final ChannelManager channelManager = new ChannelManager();
    private final ChannelMembersManager channelMembersManager = new ChannelMembersManager();
    private final ConnectionManager connectionManager = new ConnectionManager();
    private final MsgManager msgManager = new MsgManager();

    public static WKIM getInstance() {
        return INSTANCE;
    }

    public CMDManager getCMDManager() {
        return cmdManager;
    }

    public ChannelManager getChannelManager() {
        return channelManager;
    }

    public ChannelMembersManager getChannelMembersManager() {
        return channelMembersManager;
    }

    public ConnectionManager getConnectionManager() {
        return connectionManager;
    }

    public MsgManager getMsgManager() {
        return msgManager;
    }

    private final ReminderManager reminderManager = new ReminderManager();

    public ReminderManager getReminderManager() {
        return reminderManager;
    }

    private final ConversationManager conversationManager = new ConversationManager();

    public ConversationManager getConversationManager() {
        return conversationManager;
    }
}
