package com.chat.uikit.contacts;

import com.xinbida.wukongim.entity.WKChannel;

/**
 * A contact row of the pickers: the contact's channel, its name's pinyin, whether it may be
 * ticked and whether it is ticked.
 */
public class FriendUIEntity {
    public WKChannel channel;
    public String pying = "";
    public boolean isCanCheck = true;
    public boolean check;

    public FriendUIEntity(WKChannel channel) {
        this.channel = channel;
    }
}
