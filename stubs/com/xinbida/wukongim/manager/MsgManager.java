// Stand-in for the IM client library's message store: messages kept in memory by client number, in the order they came.
package com.xinbida.wukongim.manager;

import com.alibaba.fastjson.JSON;
import com.xinbida.wukongim.WKIM;
import com.xinbida.wukongim.entity.WKChannel;
import com.xinbida.wukongim.entity.WKMsg;
import com.xinbida.wukongim.entity.WKSendOptions;
import com.xinbida.wukongim.interfaces.ISyncChannelMsgBack;
import com.xinbida.wukongim.interfaces.IUploadAttacResultListener;
import com.xinbida.wukongim.interfaces.IUploadAttachmentListener;
import com.xinbida.wukongim.msgmodel.WKFileContent;
import com.xinbida.wukongim.msgmodel.WKImageContent;
import com.xinbida.wukongim.msgmodel.WKMessageContent;
import com.xinbida.wukongim.msgmodel.WKTextContent;
import com.xinbida.wukongim.msgmodel.WKVideoContent;
import com.xinbida.wukongim.msgmodel.WKVoiceContent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

import app.dispatch.TaskDispatcher;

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

    /**
     * Sends the message: a picture, video or voice is first handed to the app's uploader on the main
     * thread. The message is kept either way, marked failed when its upload failed or no
     * connection is open; the stand-in has no protocol to deliver it over.
     */
    public void sendMessage(WKMsg msg) {
        WKMessageContent content = msg.baseContentMsgModel;
        if (content instanceof WKImageContent || content instanceof WKVideoContent || content instanceof WKVoiceContent) {
            runOnMainThread(new TaskDispatcher(this, 5, msg, (IUploadAttacResultListener) (ok, uploaded) -> sent(msg, ok)));
        } else {
            sent(msg, true);
        }
    }

    private void sent(WKMsg msg, boolean uploaded) {
        msg.status = uploaded && WKIM.getInstance().getConnectionManager().connectionStatus == 1 ? 1 : 2;
        save(msg);
    }

    /** Stores the message, with a fresh client number when it has none, as its conversation's last. */
    public void save(WKMsg msg) {
        if (msg.clientMsgNO == null) {
            msg.clientMsgNO = UUID.randomUUID().toString().replace("-", "");
        }
        messages.put(msg.clientMsgNO, msg);
        WKIM.getInstance().getConversationManager().update(msg);
        runOnMainThread(() -> refreshMsgListeners.values().forEach(listener -> listener.accept(msg)));
    }

    /** Stores a message that arrived, its content decoded by its type. */
    public void receive(WKMsg msg) {
        msg.baseContentMsgModel = JSON.parseObject(msg.content, contentTypes.get(msg.type));
        save(msg);
    }

    /** The app's channel-message sync: asks its server for the channel's messages after the given message id. */
    public interface ISyncChannelMsgListener {
        void request(String channelID, byte channelType, String lastMessageID, ISyncChannelMsgBack back);
    }

    public ISyncChannelMsgListener syncChannelMsgListener;

    public void addOnSyncChannelMsgListener(ISyncChannelMsgListener listener) {
        syncChannelMsgListener = listener;
    }

    /**
     * Asks the app for the channel's messages after the newest one held; those of the answer not
     * held yet (by message id) are stored as received. A null answer changes nothing.
     */
    public void syncChannelMsg(String channelID, byte channelType) {
        if (syncChannelMsgListener == null) {
            return;
        }
        String last = null;
        for (WKMsg msg : getChannelMessages(channelID, channelType)) {
            last = msg.messageID == null ? last : msg.messageID;
        }
        syncChannelMsgListener.request(channelID, channelType, last, answer -> {
            if (answer == null) {
                return;
            }
            for (WKMsg msg : answer.messages) {
                if (getChannelMessages(channelID, channelType).stream().noneMatch(held -> msg.messageID.equals(held.messageID))) {
                    receive(msg);
                }
            }
        });
    }

    /** The content classes by message type, for the messages that arrive. */
    public final Map<Integer, Class<? extends WKMessageContent>> contentTypes = new ConcurrentHashMap<>(Map.of(1, WKTextContent.class, 8, WKFileContent.class));

    public void registerContentMsg(Class<? extends WKMessageContent> type) {
        try {
            contentTypes.put(type.getDeclaredConstructor().newInstance().type, type);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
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
        // refreshUI is ignored here: the content is only swapped in memory and no refresh listener
        // is called, whereas the library also saves the new content and, when refreshUI is true,
        // notifies its refresh-message listeners.
        msg.baseContentMsgModel = content;
        return true;
    }

    public void deleteWithClientMsgNO(String clientMsgNO) {
        if (clientMsgNO != null) {
            messages.remove(clientMsgNO);
        }
    }

    /** Wraps the content in a new message from the logged-in user to the channel and sends it. */
    public void send(WKMessageContent content, WKChannel channel) {
        WKMsg msg = new WKMsg();
        msg.fromUID = WKIM.getInstance().getConnectionManager().uid;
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
        // options is ignored here, so the message goes out just as send builds it, whereas the
        // library applies the options' settings to the message it sends.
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
    public final Map<String, Consumer<WKMsg>> refreshMsgListeners = new ConcurrentHashMap<>();

    public void addOnRefreshMsgListener(String key, Consumer<WKMsg> listener) {
        refreshMsgListeners.put(key, listener);
    }

    public void removeRefreshMsgListener(String key) {
        refreshMsgListeners.remove(key);
    }
}
