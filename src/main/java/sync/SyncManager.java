/*
 * Fire-and-forget sync requests: each method builds a fastjson body, makes a SyncApi service
 * through the inherited createService, and hands the call to request with an observer around LOG.
 * Nothing is returned to the caller, so outcomes reach only the log.
 */
package sync;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseModel;
import com.xinbida.wukongim.entity.WKMsg;

import java.util.List;

import callback.ResultCallback;
import net.ResultObserver;

/**
 * Sends the chat's sync records to the server: messages to sync by client number and channels to
 * sync. Failures are only logged.
 */
public final class SyncManager extends WKBaseModel {
    public static final SyncManager INSTANCE = new SyncManager();

    /**
     * Logs a warning for any code other than 200, and success stays silent; this ResultCallback
     * takes a code and a message.
     */
    private static final ResultCallback LOG = (code, msg) -> {
        if (code != 200) {
            android.util.Log.w("SyncManager", code + ":" + msg);
        }
    };

    private SyncManager() {
    }

    public void syncMessages(List<WKMsg> messages) {
        JSONArray body = new JSONArray();
        // One item per message; an empty list still sends a request with an empty array.
        for (WKMsg msg : messages) {
            JSONObject item = new JSONObject();
            item.put("client_msg_no", msg.clientMsgNO);
            item.put("channel_id", msg.channelID);
            item.put("channel_type", msg.channelType);
            body.add(item);
        }
        request(createService(SyncApi.class).syncMessages(body), new ResultObserver(LOG, 0));
    }

    public void syncChannel(String channelId, byte channelType) {
        JSONObject body = new JSONObject();
        body.put("channel_id", channelId);
        // The byte is written as a JSON number.
        body.put("channel_type", channelType);
        request(createService(SyncApi.class).syncChannel(body), new ResultObserver(LOG, 1));
    }

    /** Asks for the channel's message extras (reactions, edits, read counts) changed on the server. */
    public void syncExtra(String channelId, byte channelType) {
        JSONObject body = new JSONObject();
        body.put("channel_id", channelId);
        body.put("channel_type", channelType);
        // The body matches syncChannel's; only the route differs.
        request(createService(SyncApi.class).syncExtra(body), new ResultObserver(LOG, 1));
    }
}
