/*
 * Holds one channel's read message ids and posts them with send, using its own WKBaseModel base to
 * create the SyncApi service and issue the request. The caller gets no result back; the outcome
 * reaches only LOG, through a ResultObserver.
 */
package request;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseModel;

import java.util.List;

import callback.ResultCallback;
import net.ResultObserver;
import sync.SyncApi;

/**
 * One batch of read receipts for a channel: the ids of the messages read there. The "read_msg"
 * endpoint sends it to the server.
 */
public final class ReadReceiptRequest extends WKBaseModel {
    /**
     * Shared by all instances; warns on any code other than 200 and stays silent on success.
     */
    private static final ResultCallback LOG = (code, msg) -> {
        if (code != 200) {
            android.util.Log.w("ReadReceipt", code + ":" + msg);
        }
    };
    public final String channelId;
    public final byte channelType;
    public final List messageIds;

    public ReadReceiptRequest(String channelId, byte channelType, List messageIds) {
        this.channelId = channelId;
        this.channelType = channelType;
        this.messageIds = messageIds;
    }

    public void send() {
        JSONObject body = new JSONObject();
        body.put("channel_id", channelId);
        body.put("channel_type", channelType);
        body.put("message_ids", new JSONArray(messageIds));
        request(createService(SyncApi.class).readMessages(body), new ResultObserver(LOG, 2));
    }
}
