// Stand-in for the IM library's conversation sync answer: the conversations it brought.
package com.xinbida.wukongim.entity;

import java.util.ArrayList;
import java.util.List;

public class WKSyncChat {
    public List<WKUIConversationMsg> conversations = new ArrayList<>();
}
