// Stand-in for the IM library's mention info: the mentioned uids.
package com.xinbida.wukongim.msgmodel;

import java.util.List;

public class WKMentionInfo {
    public List<String> uids;
}
