// Stand-in for the API server's friend, group (QR codes, leaving), scan, app version and red-envelope record routes, over its own server's state.
package standin;

import com.alibaba.fastjson.JSONObject;

import java.time.Instant;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ChatDataRoutes implements ApiServer.Routes {
    /** The routes of the server started last. */
    public static volatile ChatDataRoutes current;

    /** Friend requests received, each body as sent. */
    public final List<JSONObject> applies = new CopyOnWriteArrayList<>();
    /** The friends the sync answers, each with its version. */
    public final List<JSONObject> friends = new CopyOnWriteArrayList<>();
    /** Settings saved, by "group/ID" or "friend/UID", each a map of key to value. */
    public final Map<String, JSONObject> settings = new ConcurrentHashMap<>();
    /** Member actions received, by group. */
    public final Map<String, List<JSONObject>> memberActions = new ConcurrentHashMap<>();
    /** What each app QR code path (after "/v1/") stands for; other codes are unknown. */
    public final Map<String, JSONObject> qrcodes = new ConcurrentHashMap<>();
    /** The newest app version offered; null answers 404. */
    public volatile JSONObject appVersion;
    @Override
    public void register(ApiServer server) {
        current = this;
        server.route("POST", "friend/apply", ex -> {
            JSONObject body = ex.json();
            if (body.getString("to_uid") == null || body.getString("to_uid").isEmpty()) {
                throw new ApiServer.ApiError(400, "to_uid is required");
            }
            applies.add(body);
            return ApiServer.status(200, "");
        });
        server.route("GET", "friend/sync", ex -> newerThan(friends, ex));
        server.route("PUT", "friends/{uid}/setting", ex -> saveSetting("friend/" + ex.params.get("uid"), ex));
        server.route("GET", "groups/{group_no}/membersync", ex -> {
            AccountRoutes members = server.routes(AccountRoutes.class);
            List<JSONObject> all = members == null ? new ArrayList<>()
                    : members.groupMembers.getOrDefault(ex.params.get("group_no"), new ArrayList<>());
            return newerThan(all, ex);
        });
        // An invite code of a stored group; scanning it names the group.
        server.route("GET", "groups/{group_no}/qrcode", ex -> {
            String groupNo = storedGroup(server, ex);
            String code = UUID.randomUUID().toString().replace("-", "");
            qrcodes.put("qrcode/" + code, new JSONObject().fluentPut("type", "group").fluentPut("data", new JSONObject().fluentPut("group_no", groupNo)));
            return new JSONObject().fluentPut("day", 7).fluentPut("qrcode", "http://" + ex.headers.get("host") + "/v1/qrcode/" + code)
                    .fluentPut("expire", LocalDate.now().plusDays(7).toString());
        });
        // The stored groups are the user's: leaving one or dissolving it drops it.
        ApiServer.Handler leave = ex -> {
            server.routes(SyncRoutes.class).groups.remove(storedGroup(server, ex));
            return ApiServer.status(200, "");
        };
        server.route("POST", "groups/{group_no}/exit", leave);
        server.route("POST", "groups/{group_no}/disband", leave);
        server.route("PUT", "groups/{group_no}/setting", ex -> saveSetting("group/" + storedGroup(server, ex), ex));
        server.route("PUT", "groups/{group_no}/member", ex -> {
            JSONObject body = ex.json();
            if (body.getString("member_uid") == null) {
                throw new ApiServer.ApiError(400, "member_uid is required");
            }
            memberActions.computeIfAbsent(ex.params.get("group_no"), k -> new CopyOnWriteArrayList<>()).add(body);
            return ApiServer.status(200, "");
        });
        server.route("GET", "v1/qrcode/{code}", ex -> {
            JSONObject result = qrcodes.get("qrcode/" + ex.params.get("code"));
            if (result == null) {
                throw new ApiServer.ApiError(404, "unknown QR code");
            }
            return result;
        });
        server.route("GET", "common/appversion/android", ex -> {
            if (appVersion == null) {
                throw new ApiServer.ApiError(404, "no version");
            }
            return appVersion;
        });
        server.route("GET", "redpacket/received", ex -> {
            List<JSONObject> received = received(server, ex.query.get("uid"));
            int limit = Integer.parseInt(ex.query.getOrDefault("limit", "20"));
            int from = Math.min(received.size(), (Integer.parseInt(ex.query.getOrDefault("page", "1")) - 1) * limit);
            long total = 0;
            for (JSONObject envelope : received) {
                total += envelope.getLongValue("amount");
            }
            JSONObject answer = new JSONObject();
            answer.put("totalCount", received.size());
            answer.put("totalAmount", total);
            // A page with no rows carries no list.
            if (from < received.size()) {
                answer.put("list", new ArrayList<>(received.subList(from, Math.min(received.size(), from + limit))));
            }
            return answer;
        });
    }

    /** The envelopes the user claimed on this server, newest claim first, with the amount claimed. */
    private static List<JSONObject> received(ApiServer server, String uid) {
        Map<String, String> names = server.routes(AccountRoutes.class).names;
        List<JSONObject> received = new ArrayList<>();
        for (JSONObject envelope : server.routes(RedEnvelopeRoutes.class).envelopes.values()) {
            for (Object item : envelope.getJSONArray("claims")) {
                JSONObject claim = (JSONObject) item;
                if (claim.getString("userId").equals(uid)) {
                    String sender = envelope.getString("senderUid");
                    received.add(new JSONObject().fluentPut("packet_no", envelope.getString("packetNo"))
                            .fluentPut("sender_name", names.getOrDefault(sender, sender)).fluentPut("amount", claim.getLongValue("amount"))
                            .fluentPut("created_at", Instant.ofEpochSecond(claim.getLongValue("claimTime")).toString()));
                }
            }
        }
        received.sort(Comparator.comparing((JSONObject r) -> r.getString("created_at")).reversed());
        return received;
    }

    /** Up to limit records whose version is above the query's, oldest version first. */
    private static List<JSONObject> newerThan(List<JSONObject> all, ApiServer.Exchange ex) {
        long version = Long.parseLong(ex.query.getOrDefault("version", "0"));
        int limit = Integer.parseInt(ex.query.getOrDefault("limit", "1000"));
        List<JSONObject> newer = new ArrayList<>();
        for (JSONObject record : all) {
            if (record.getLongValue("version") > version) {
                newer.add(record);
            }
        }
        newer.sort(Comparator.comparingLong(r -> r.getLongValue("version")));
        return newer.size() > limit ? new ArrayList<>(newer.subList(0, limit)) : newer;
    }

    private static String storedGroup(ApiServer server, ApiServer.Exchange ex) {
        String groupNo = ex.params.get("group_no");
        if (!server.routes(SyncRoutes.class).groups.containsKey(groupNo)) {
            throw new ApiServer.ApiError(404, "group not found");
        }
        return groupNo;
    }

    private JSONObject saveSetting(String key, ApiServer.Exchange ex) {
        settings.computeIfAbsent(key, k -> new JSONObject()).putAll(ex.json());
        return ApiServer.status(200, "");
    }
}
