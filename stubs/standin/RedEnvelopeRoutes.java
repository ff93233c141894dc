// Stand-in for the API server's red-envelope routes: each envelope's remaining amount, count and claims.
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class RedEnvelopeRoutes implements ApiServer.Routes {
    /** The routes of the server started last. */
    public static volatile RedEnvelopeRoutes current;

    /** Envelopes by packet number, in the detail's form. */
    public final Map<String, JSONObject> envelopes = new ConcurrentHashMap<>();

    /** Adds an ONGOING envelope of amount (hundredths) split into count shares. */
    public JSONObject add(String packetNo, String senderUid, long amount, int count) {
        JSONObject envelope = new JSONObject();
        envelope.put("packetNo", packetNo);
        envelope.put("senderUid", senderUid);
        envelope.put("amount", amount);
        envelope.put("count", count);
        envelope.put("remainAmount", amount);
        envelope.put("remainCount", count);
        envelope.put("status", "ONGOING");
        envelope.put("claims", new JSONArray());
        envelopes.put(packetNo, envelope);
        return envelope;
    }

    @Override
    public void register(ApiServer server) {
        current = this;
        server.route("GET", "redpackets/{no}", ex -> find(ex.params.get("no")));
        server.route("POST", "redpackets/{no}/open", ex -> {
            String uid = ex.json().getString("uid");
            if (uid == null || uid.isEmpty()) {
                throw new ApiServer.ApiError(400, "uid is required");
            }
            JSONObject envelope = find(ex.params.get("no"));
            synchronized (envelope) {
                JSONArray claims = envelope.getJSONArray("claims");
                for (int i = 0; i < claims.size(); i++) {
                    if (uid.equals(claims.getJSONObject(i).getString("userId"))) {
                        throw new ApiServer.ApiError(400, "You have already claimed this red envelope");
                    }
                }
                int remainCount = envelope.getIntValue("remainCount");
                if (!"ONGOING".equals(envelope.getString("status")) || remainCount == 0) {
                    throw new ApiServer.ApiError(400, "The red envelope is no longer available");
                }
                long remainAmount = envelope.getLongValue("remainAmount");
                // Equal shares; the last claim takes whatever the division left over.
                long share = remainCount == 1 ? remainAmount : remainAmount / remainCount;
                JSONObject claim = new JSONObject();
                claim.put("userId", uid);
                claim.put("amount", share);
                claim.put("claimTime", System.currentTimeMillis() / 1000);
                claims.add(claim);
                envelope.put("remainAmount", remainAmount - share);
                envelope.put("remainCount", remainCount - 1);
                if (remainCount == 1) {
                    envelope.put("status", "FINISHED");
                }
                JSONObject result = new JSONObject();
                result.put("amount", share);
                result.put("packet", packet(envelope));
                return result;
            }
        });
    }

    /** The envelope in the message content's packet form. */
    private static JSONObject packet(JSONObject envelope) {
        JSONObject packet = new JSONObject();
        packet.put("packet_no", envelope.getString("packetNo"));
        packet.put("sender_uid", envelope.getString("senderUid"));
        packet.put("amount", envelope.getLongValue("amount"));
        packet.put("count", envelope.getIntValue("count"));
        packet.put("remain_amount", envelope.getLongValue("remainAmount"));
        packet.put("remain_count", envelope.getIntValue("remainCount"));
        packet.put("status", envelope.getString("status"));
        packet.put("claims", JSONArray.parseArray(envelope.getJSONArray("claims").toJSONString()));
        return packet;
    }

    private JSONObject find(String packetNo) {
        JSONObject envelope = envelopes.get(packetNo);
        if (envelope == null) {
            throw new ApiServer.ApiError(404, "red envelope not found");
        }
        return envelope;
    }
}
