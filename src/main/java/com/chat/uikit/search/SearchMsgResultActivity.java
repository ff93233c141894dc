/*
 * Scans every conversation the IM library holds for a message whose display text contains the
 * "keyword" extra, and lists each matching chat once. Each line's tap goes through the adapter,
 * with that line's position in resultList, to a DispatchCallback of kind 4.
 */
package com.chat.uikit.search;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.e;
import com.chat.base.base.WKBaseActivity;
import com.chat.uikit.chat.ChatActivity;
import com.xinbida.wukongim.WKIM;
import com.xinbida.wukongim.entity.WKChannel;
import com.xinbida.wukongim.entity.WKMsg;
import com.xinbida.wukongim.entity.WKUIConversationMsg;

import java.util.ArrayList;

import androidx.viewbinding.ViewBinding;
import upload.DispatchCallback;

/**
 * Lists the chats whose messages matched a search.
 */
public class SearchMsgResultActivity extends WKBaseActivity {
    public final ArrayList<WKChannel> resultList = new ArrayList<>();
    public e<WKChannel, Object> adapter;

    @Override
    public ViewBinding getViewBinding() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        return () -> root;
    }

    /** A line for each conversation with a message whose text holds the "keyword" extra; a tap is the row's. */
    @Override
    public void initView() {
        adapter = new e<>(resultList);
        adapter.setOnItemClickListener(new DispatchCallback(this, 4));
        String keyword = getIntent().getStringExtra("keyword");
        // The lines follow the iteration order of the conversation manager's map.
        for (WKUIConversationMsg conversation : WKIM.getInstance().getConversationManager().conversations.values()) {
            for (WKMsg msg : WKIM.getInstance().getMsgManager().getChannelMessages(conversation.channelID, conversation.channelType)) {
                // Messages without a content model are skipped, not treated as non-matching text.
                if (msg.baseContentMsgModel != null && msg.baseContentMsgModel.getDisplayContent().contains(keyword)) {
                    // position is read before the add, so it equals the new channel's index: the
                    // third match gets 2, and its lambda reports 2.
                    int position = resultList.size();
                    resultList.add(WKIM.getInstance().getChannelManager().getOrCreate(conversation.channelID, conversation.channelType));
                    addEntry((LinearLayout) wkVBinding.getRoot(), ChatActivity.nameOf(resultList.get(position)),
                            v -> adapter.setOnItemClick(v, position));
                    // Stopping at the first match gives each conversation at most one line,
                    // however many of its messages match.
                    break;
                }
            }
        }
    }
}
