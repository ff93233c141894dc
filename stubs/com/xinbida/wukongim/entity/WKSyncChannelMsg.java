// Stand-in for the IM client library's channel-message sync answer.
package com.xinbida.wukongim.entity;

import java.util.List;

public class WKSyncChannelMsg {
    public List<WKMsg> messages;
}
