/*
 * A runnable that opens the chat for a message-search row. It reads the row's channel from the
 * adapter's b list and opens ChatActivity for that channel.
 */
package chatsearch;

import com.chad.library.adapter.base.e;
import com.chat.uikit.chat.ChatActivity;
import com.chat.uikit.search.SearchMsgResultActivity;
import com.xinbida.wukongim.entity.WKChannel;

/**
 * Opens the chat of a message-search result row.
 */
public final class MessageResultAction implements Runnable {
    public final SearchMsgResultActivity activity;
    public final e adapter;
    public final int position;
    public final int kind;

    public MessageResultAction(SearchMsgResultActivity activity, e adapter, int position, int kind) {
        this.activity = activity;
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The item at position must be a WKChannel, or the cast throws.
        WKChannel channel = (WKChannel) adapter.b.get(position);
        // A null row returns without opening any chat.
        if (channel == null) {
            return;
        }
        ChatActivity.open(activity, channel);
    }
}
