/*
 * Shows a text message with the spans MessageSpanBuilder prepared, and builds its long-press menu.
 * The menu holds copy, forward, one reply entry per bot command found in the text, then the base
 * class's delete and locate entries.
 */
package chat.message;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chat.base.R;
import com.chat.base.entity.PopupMenuItem;
import com.chat.base.msgitem.WKChatIteMsgFromType;
import com.xinbida.wukongim.msgmodel.WKMsgEntity;

import java.util.ArrayList;

import app.chat.ChatPanel;
import app.chat.ChatTextClickAction;
import app.chat.ui.ListUtils;
import app.chat.ui.PopupMenuHelper;

/**
 * The text row: the message text with the spans MessageSpanBuilder built, so links, mentions and
 * commands take taps.
 */
public class TextMessageProvider extends BaseMessageProvider {
    @Override
    public int d() {
        return 1;
    }

    @Override
    public View createItemView(LinearLayout parentLayout, WKChatIteMsgFromType msgType) {
        TextView textView = new TextView(getContext());
        textView.setId(R.id.contentTv);
        // LinkMovementMethod sends taps to the clickable spans in the text. Without it the spans
        // would draw but not respond.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        return textView;
    }

    @Override
    public void bindData(int position, View view, MessageSpanBuilder messageItem, WKChatIteMsgFromType fromType) {
        ((TextView) view.findViewById(R.id.contentTv)).setText(messageItem.text);
    }

    /** Copy and forward the text, answer each of its bot commands, then delete and show in chat. */
    @Override
    public ArrayList<PopupMenuItem> getMenuItems(View content, MessageSpanBuilder messageItem, PopupMenuHelper menu) {
        // Copy and forward use this display text, and command offsets are applied to it as well.
        String text = messageItem.getDisplayText();
        ChatPanel panel = new ChatPanel(getContext(), text);
        ArrayList<PopupMenuItem> items = new ArrayList<>();
        items.add(new PopupMenuItem(getContext().getString(R.string.copy), 0, new ChatTextClickAction(panel, 0)::onClick));
        items.add(new PopupMenuItem(getContext().getString(R.string.forward), 0, new ChatTextClickAction(panel, 1)::onClick));
        // ListUtils.isNotEmpty skips the loop when the entity list is missing or empty.
        if (ListUtils.isNotEmpty(messageItem.msg.baseContentMsgModel.entities)) {
            for (WKMsgEntity entity : messageItem.msg.baseContentMsgModel.entities) {
                // The bounds check stops substring from throwing when an entity runs past the
                // text. In "/start now", an entity at offset 0 with length 6 gives "/start", while
                // one at offset 8 with length 5 ends at 13, past 10, and is skipped.
                if (entity.type.equals("bot_command") && entity.offset + entity.length <= text.length()) {
                    String command = text.substring(entity.offset, entity.offset + entity.length);
                    // Each command's entry runs a reply action for this message, carrying the
                    // command text.
                    items.add(new PopupMenuItem(command, 0, new ChatMenuReplyAction(messageItem, command, 0)::onClick));
                }
            }
        }
        ArrayList<PopupMenuItem> common = super.getMenuItems(content, messageItem, menu);
        // The base list starts with forward, which was already added above, so index 0 is dropped
        // and delete and locate follow.
        items.addAll(common.subList(1, common.size()));
        return items;
    }
}
