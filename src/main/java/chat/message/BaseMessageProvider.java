package chat.message;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chat.base.R;
import com.chat.base.config.AppConfig;
import com.chat.base.msgitem.WKChatIteMsgFromType;
import com.xinbida.wukongim.entity.WKMsg;

/**
 * Base of the chat list's item providers. convert builds a row (content and time), asks the
 * subclass for its content view and binds the message into it.
 */
public abstract class BaseMessageProvider {
    public Context context;

    /** The item view type this provider draws. */
    public abstract int d();

    public abstract View createItemView(LinearLayout parentLayout, WKChatIteMsgFromType msgType);

    public abstract void bindData(int position, View view, MessageSpanBuilder messageItem, WKChatIteMsgFromType fromType);

    public Context getContext() {
        return context;
    }

    /** Builds and binds the row for the message at position. */
    public View convert(ViewGroup parent, int position, MessageSpanBuilder messageItem) {
        if (context == null) {
            context = parent.getContext();
        }
        WKChatIteMsgFromType fromType = getMsgFromType(messageItem.msg);
        View row = LayoutInflater.from(context).inflate(R.layout.chat_item_base, parent, false);
        LinearLayout contentLayout = row.findViewById(R.id.contentLayout);
        View content = createItemView(contentLayout, fromType);
        contentLayout.addView(content);
        bindItemView(position, row, messageItem, fromType);
        bindData(position, row, messageItem, fromType);
        bindTimeLayout(row, messageItem, fromType);
        return row;
    }

    /** Marks the row selected while the message is checked in multi-select. */
    public void bindItemView(int position, View view, MessageSpanBuilder messageItem, WKChatIteMsgFromType fromType) {
        view.setSelected(messageItem.isChecked);
    }

    /** Shows the message time (hours and minutes). */
    public void bindTimeLayout(View parentView, MessageSpanBuilder messageItem, WKChatIteMsgFromType fromType) {
        TextView msgTimeTv = parentView.findViewById(R.id.msgTimeTv);
        if (msgTimeTv != null && messageItem.msg != null) {
            msgTimeTv.setText(DateFormat.format("HH:mm", messageItem.msg.timestamp * 1000L));
        }
    }

    /** The checked style: the content is drawn in its selected state. */
    public void applyCheckedStyle(View contentLayout, MessageSpanBuilder messageItem) {
        contentLayout.setSelected(messageItem.isChecked);
    }

    /** SEND for the current user's messages, SYSTEM for those without a sender, RECEIVED for others. */
    public static WKChatIteMsgFromType getMsgFromType(WKMsg msg) {
        if (msg == null || TextUtils.isEmpty(msg.fromUID)) {
            return WKChatIteMsgFromType.SYSTEM;
        }
        return msg.fromUID.equals(AppConfig.getCurrentUid()) ? WKChatIteMsgFromType.SEND : WKChatIteMsgFromType.RECEIVED;
    }

    /** Bubbles take at most two thirds of the screen width. */
    public static int getBubbleWidth(WKChatIteMsgFromType fromType, MessageSpanBuilder messageItem) {
        return Resources.getSystem().getDisplayMetrics().widthPixels * 2 / 3;
    }
}
