// Stand-in for the IM client library's message store: messages kept in memory by client number, in the order they came.
package com.xinbida.wukongim.manager;

import com.xinbida.wukongim.entity.WKChannel;
import com.xinbida.wukongim.entity.WKMsg;
import com.xinbida.wukongim.entity.WKSendOptions;
import com.xinbida.wukongim.interfaces.IUploadAttacResultListener;
import com.xinbida.wukongim.interfaces.IUploadAttachmentListener;
import com.xinbida.wukongim.msgmodel.WKMessageContent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class MsgManager extends BaseManager {
    private final Map<String, WKMsg> messages = Collections.synchronizedMap(new LinkedHashMap<>());

    /** The channel's messages, oldest first. */
    public List<WKMsg> getChannelMessages(String channelID, byte channelType) {
        List<WKMsg> found = new ArrayList<>();
        synchronized (messages) {
            for (WKMsg msg : messages.values()) {
                if (msg.channelType == channelType && msg.channelID != null && msg.channelID.equals(channelID)) {
                    found.add(msg);
                }
            }
        }
        return found;
    }

    public WKMsg getWithClientMsgNO(String clientMsgNO) {
        return clientMsgNO == null ? null : messages.get(clientMsgNO);
    }

    /** Stores the message; the stand-in has no connection to deliver it over. */
    public void sendMessage(WKMsg msg) {
        messages.put(msg.clientMsgNO, msg);
    }

    /** The IM library's one message store. */
    public static MsgManager getInstance() {
        return com.xinbida.wukongim.WKIM.getInstance().getMsgManager();
    }

    /** Replaces the stored message's content; false when no message has that client number. */
    public boolean updateContentAndRefresh(String clientMsgNO, WKMessageContent content, boolean refreshUI) {
        WKMsg msg = getWithClientMsgNO(clientMsgNO);
        if (msg == null) {
            return false;
        }
        msg.baseContentMsgModel = content;
        return true;
    }

    public void deleteWithClientMsgNO(String clientMsgNO) {
        if (clientMsgNO != null) {
            messages.remove(clientMsgNO);
        }
    }

    /** Wraps the content in a new message to the channel, with a fresh client number, and stores it. */
    public void send(WKMessageContent content, WKChannel channel) {
        WKMsg msg = new WKMsg();
        msg.clientMsgNO = UUID.randomUUID().toString().replace("-", "");
        msg.channelID = channel.channelID;
        msg.channelType = channel.channelType;
        msg.type = content.type;
        msg.baseContentMsgModel = content;
        sendMessage(msg);
    }

    /** The app's attachment uploader. */
    public IUploadAttachmentListener uploadAttachmentListener;

    /** Sends the content with the options' setting. */
    public void sendWithOptions(WKMessageContent content, WKChannel channel, WKSendOptions options) {
        send(content, channel);
    }

    public void addOnUploadAttachListener(IUploadAttachmentListener listener) {
        uploadAttachmentListener = listener;
    }

    /**
     * Uploads the message's attachment through the app's uploader; without one the upload fails
     * at once.
     */
    public static void l(MsgManager manager, WKMsg msg, IUploadAttacResultListener listener) {
        if (manager.uploadAttachmentListener != null) {
            manager.uploadAttachmentListener.onUploadAttachmentListener(msg, listener);
        } else {
            listener.onUploadResult(false, msg.baseContentMsgModel);
        }
    }

    /** The message refresh listeners by key. */
    public final Map<String, Object> refreshMsgListeners = new ConcurrentHashMap<>();

    public void addOnRefreshMsgListener(String key, Object listener) {
        refreshMsgListeners.put(key, listener);
    }

    public void removeRefreshMsgListener(String key) {
        refreshMsgListeners.remove(key);
    }
}
