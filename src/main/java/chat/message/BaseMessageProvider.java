/*
 * Builds chat list rows for messages. Each row is a shared base layout with a content area and a
 * time label. convert inflates the base row, asks the subclass for its content view, runs the bind
 * steps in a fixed order, then wires the touch and long-press listeners. getMenuItems builds the
 * forward, delete and locate entries, which subclasses may reorder or extend. getMsgFromType
 * decides whether a message is sent, received or system.
 */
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

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chat.base.R;
import com.chat.base.config.AppConfig;
import com.chat.base.entity.PopupMenuItem;
import com.chat.base.msgitem.WKChatIteMsgFromType;
import com.chat.base.views.CustomImageViewerPopup;
import com.chat.uikit.chat.ChatActivity;
import com.xinbida.wukongim.entity.WKMsg;
import com.xinbida.wukongim.manager.MsgManager;

import java.util.ArrayList;
import java.util.Collections;

import app.chat.ui.LongPressListener;
import app.chat.ui.MessageActionListener;
import app.chat.ui.PopupMenuHelper;
import app.group.ui.ChainedCallback;
import app.media.GalleryData;
import app.util.DialogSettings;
import viewer.PreviewAction;

/**
 * Base of the chat list's item providers. convert builds a row (content and time), asks the
 * subclass for its content view and binds the message into it; a long press on the content shows
 * the message's menu.
 */
public abstract class BaseMessageProvider extends BaseItemProvider<MessageSpanBuilder> {
    /**
     * Set from the parent view on the first convert and kept after that. getMenuItems casts it to
     * ChatActivity, so this provider only works inside the chat screen.
     */
    public Context context;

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
        // The base row is inflated without being attached to parent; the list attaches it.
        View row = LayoutInflater.from(context).inflate(R.layout.chat_item_base, parent, false);
        LinearLayout contentLayout = row.findViewById(R.id.contentLayout);
        // The content view is built per row and added before binding, so bindData can find its
        // views by id.
        View content = createItemView(contentLayout, fromType);
        contentLayout.addView(content);
        bindItemView(position, row, messageItem, fromType);
        // bindData gets the whole row, not the content view, so subclasses look up their views by
        // id under the row.
        bindData(position, row, messageItem, fromType);
        bindTimeLayout(row, messageItem, fromType);
        // A one-element array lets the touch lambda store the last raw touch point where the
        // long-press listener can read it.
        float[][] points = new float[1][];
        content.setOnTouchListener((v, event) -> {
            points[0] = new float[]{event.getRawX(), event.getRawY()};
            // Returning false leaves the touch unconsumed, so the long click can still fire.
            return false;
        });
        PopupMenuHelper menu = new PopupMenuHelper();
        // The menu items are built here, once per row, not when the long press happens.
        content.setOnLongClickListener(new LongPressListener(menu, points, content, getMenuItems(content, messageItem, menu)));
        return row;
    }

    /**
     * The message's menu in the chat screen: forward, delete and show in chat, each of which
     * closes the menu first. The message stands in a one-message gallery of the chat.
     */
    public ArrayList<PopupMenuItem> getMenuItems(View content, MessageSpanBuilder messageItem, PopupMenuHelper menu) {
        // Throws ClassCastException unless the context is the chat screen.
        ChatActivity chat = (ChatActivity) context;
        CustomImageViewerPopup gallery = new CustomImageViewerPopup(chat);
        gallery.galleryData = new GalleryData(chat, new ArrayList<>(Collections.singletonList(messageItem.msg)));
        DialogSettings settings = new DialogSettings();
        settings.dismissRunnable = () -> menu.popup.dismiss();
        PreviewAction action = new PreviewAction(3, gallery, 0, () -> {
            // The message is deleted by its client number, then its row is removed at the item's
            // position in the adapter's list.
            MsgManager.getInstance().deleteWithClientMsgNO(messageItem.msg.clientMsgNO);
            // Only the message's row leaves the list, through the list's item animator.
            chat.adapter.x(chat.adapter.b.indexOf(messageItem));
        });
        ArrayList<PopupMenuItem> items = new ArrayList<>();
        // The array index is the action type passed on: 0 is forward, 1 is delete, 2 is locate.
        // TextMessageProvider drops index 0, so forward must stay first.
        int[] labels = {R.string.forward, R.string.delete, R.string.locate_in_chat};
        for (int type = 0; type < labels.length; type++) {
            MessageActionListener listener = new MessageActionListener(new ChainedCallback(settings, 0), action, type);
            // Each entry's click calls the listener's onClick with the content view.
            items.add(new PopupMenuItem(chat.getString(labels[type]), 0, () -> listener.onClick(content)));
        }
        return items;
    }

    /** Marks the row selected while the message is checked in multi-select. */
    public void bindItemView(int position, View view, MessageSpanBuilder messageItem, WKChatIteMsgFromType fromType) {
        // Runs before bindData on every convert, so the selected state follows the item's current
        // checked flag.
        view.setSelected(messageItem.isChecked);
    }

    /** Shows the message time (hours and minutes). */
    public void bindTimeLayout(View parentView, MessageSpanBuilder messageItem, WKChatIteMsgFromType fromType) {
        TextView msgTimeTv = parentView.findViewById(R.id.msgTimeTv);
        if (msgTimeTv != null && messageItem.msg != null) {
            // timestamp is in seconds and DateFormat wants milliseconds. The 1000L makes the
            // product a long, so 90 becomes 90000 ms. HH gives a 24-hour clock in the device's
            // time zone.
            msgTimeTv.setText(DateFormat.format("HH:mm", messageItem.msg.timestamp * 1000L));
        }
    }

    /** The checked style: the content is drawn in its selected state. */
    public void applyCheckedStyle(View contentLayout, MessageSpanBuilder messageItem) {
        contentLayout.setSelected(messageItem.isChecked);
    }

    /** SEND for the current user's messages, SYSTEM for those without a sender, RECEIVED for others. */
    public static WKChatIteMsgFromType getMsgFromType(WKMsg msg) {
        // TextUtils.isEmpty covers both a null uid and an empty one.
        if (msg == null || TextUtils.isEmpty(msg.fromUID)) {
            return WKChatIteMsgFromType.SYSTEM;
        }
        return msg.fromUID.equals(AppConfig.getCurrentUid()) ? WKChatIteMsgFromType.SEND : WKChatIteMsgFromType.RECEIVED;
    }

    /** Bubbles take at most two thirds of the screen width. */
    public static int getBubbleWidth(WKChatIteMsgFromType fromType, MessageSpanBuilder messageItem) {
        // Uses integer math on the system screen width alone. For example, 1080 px gives 720, and
        // 1081 px also gives 720 because 2162 / 3 rounds down.
        return Resources.getSystem().getDisplayMetrics().widthPixels * 2 / 3;
    }
}
