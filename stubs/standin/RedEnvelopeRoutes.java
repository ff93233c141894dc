// Stand-in for the API server's red-envelope routes: wallets, sending, and each envelope's remaining amount, count and claims.
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadLocalRandom;

public final class RedEnvelopeRoutes implements ApiServer.Routes {
    /** The routes of the server started last. */
    public static volatile RedEnvelopeRoutes current;

    /** Envelopes by packet number, in the detail's form. */
    public final Map<String, JSONObject> envelopes = new ConcurrentHashMap<>();
    /** Wallets by uid: balance (hundredths) and, once set, the payment password. */
    public final Map<String, JSONObject> wallets = new ConcurrentHashMap<>();
    /** What a user's wallet holds when first asked for. */
    public volatile long openingBalance = 100_00;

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

    /** The wallet of uid, opened on first use. */
    public JSONObject wallet(String uid) {
        if (uid == null || uid.isEmpty()) {
            throw new ApiServer.ApiError(400, "uid is required");
        }
        return wallets.computeIfAbsent(uid, k -> new JSONObject().fluentPut("balance", openingBalance));
    }

    @Override
    public void register(ApiServer server) {
        current = this;
        server.route("GET", "wallet/user", ex -> {
            JSONObject wallet = wallet(ex.query.get("uid"));
            return new JSONObject().fluentPut("uid", ex.query.get("uid"))
                    .fluentPut("password_new_set", wallet.containsKey("password"))
                    .fluentPut("account_count", wallet.getLongValue("balance"));
        });
        server.route("POST", "wallet/password", ex -> {
            JSONObject body = ex.json();
            String password = body.getString("password");
            if (password == null || !password.matches("\\d{6}")) {
                throw new ApiServer.ApiError(400, "The payment password is six digits");
            }
            wallet(body.getString("uid")).put("password", password);
            return ApiServer.status(200, "");
        });
        server.route("POST", "redpackets/send", ex -> {
            JSONObject body = ex.json();
            String uid = body.getString("uid");
            JSONObject wallet = wallet(uid);
            long amount = body.getLongValue("amount");
            int count = body.getIntValue("count");
            synchronized (wallet) {
                if (!wallet.containsKey("password")) {
                    throw new ApiServer.ApiError(400, "Set a payment password first");
                }
                if (!wallet.getString("password").equals(body.getString("password"))) {
                    throw new ApiServer.ApiError(400, "Wrong payment password");
                }
                if (count < 1 || amount < count) {
                    throw new ApiServer.ApiError(400, "Each red envelope needs at least 0.01");
                }
                if (amount > wallet.getLongValue("balance")) {
                    throw new ApiServer.ApiError(400, "Not enough money in the wallet");
                }
                wallet.put("balance", wallet.getLongValue("balance") - amount);
            }
            JSONObject envelope = add(UUID.randomUUID().toString().replace("-", ""), uid, amount, count);
            envelope.put("type", body.getString("type"));
            envelope.put("channelType", body.getIntValue("channel_type"));
            envelope.put("greeting", body.getString("remark"));
            return new JSONObject().fluentPut("packet_no", envelope.getString("packetNo")).fluentPut("packet", packet(envelope));
        });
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
                // Equal shares, or for a lucky envelope a random share of up to twice the average
                // that leaves each later claim at least 0.01; the last claim takes the rest.
                long share = remainCount == 1 ? remainAmount : !"LUCKY".equals(envelope.getString("type"))
                        ? remainAmount / remainCount
                        : 1 + ThreadLocalRandom.current().nextLong(2 * remainAmount / remainCount - 1);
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
        packet.put("channel_type", envelope.getIntValue("channelType"));
        packet.put("metadata", new JSONObject().fluentPut("greeting", envelope.getString("greeting")));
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
