// Stand-in for the IM client library's callback of a channel-message sync; null when it failed.
package com.xinbida.wukongim.interfaces;

import com.xinbida.wukongim.entity.WKSyncChannelMsg;

public interface ISyncChannelMsgBack {
    void onBack(WKSyncChannelMsg syncChannelMsg);
}
