// Stand-in for the API server's sync routes: app config, user info, the user's conversations, channels' messages and the sync records it receives.
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SyncRoutes implements ApiServer.Routes {
    /** The routes of the server started last. */
    public static volatile SyncRoutes current;
    /** The app config it hands out; web_url defaults to this server's own web page. */
    public final JSONObject config = new JSONObject();
    /** Users by uid, as the user-info route answers them. */
    public final Map<String, JSONObject> users = new ConcurrentHashMap<>();
    /** Groups by group number, as their channel (type 2) is answered. */
    public final Map<String, JSONObject> groups = new ConcurrentHashMap<>();
    /**
     * The messages it keeps by channel ("channelID:channelType"), oldest first, in the JSON form of
     * TcpNode.deliver with their messageID.
     */
    public final Map<String, List<JSONObject>> messages = new ConcurrentHashMap<>();
    /** Every sync record received, in order, each with its route under "route". */
    public final List<JSONObject> records = new CopyOnWriteArrayList<>();

    @Override
    public void register(ApiServer server) {
        current = this;
        server.route("GET", "common/appconfig", ex -> {
            JSONObject answer = new JSONObject(config);
            answer.putIfAbsent("web_url", "http://" + ex.headers.get("host") + "/web/");
            return answer;
        });
        server.route("GET", "users/{uid}", ex -> {
            JSONObject user = users.get(ex.params.get("uid"));
            if (user == null) {
                throw new ApiServer.ApiError(404, "user not found");
            }
            return user;
        });
        // A person's channel (type 1) is the user, a group's (type 2) the group.
        server.route("GET", "channels/{id}/{type}", ex -> {
            String type = ex.params.get("type");
            JSONObject owner = ("1".equals(type) ? users : "2".equals(type) ? groups : Map.<String, JSONObject>of()).get(ex.params.get("id"));
            if (owner == null) {
                throw new ApiServer.ApiError(404, "channel not found");
            }
            JSONObject channel = new JSONObject();
            channel.put("channel_id", ex.params.get("id"));
            channel.put("channel_type", Integer.parseInt(type));
            channel.put("name", owner.getString("name"));
            return channel;
        });
        server.route("POST", "sync/upload", ex -> {
            if (ex.query.getOrDefault("token", "").isEmpty()) {
                throw new ApiServer.ApiError(400, "token is empty");
            }
            return record("sync/upload", new JSONObject((Map) ex.query));
        });
        server.route("POST", "message/sync", ex -> {
            JSONObject record = new JSONObject();
            record.put("messages", JSON.parseArray(ex.text()));
            return record("message/sync", record);
        });
        // A channel's messages after the one named last_message_id; all of them when it is not kept.
        server.route("POST", "message/channel/sync", ex -> {
            List<JSONObject> kept = messages.getOrDefault(ex.query.get("channel_id") + ":" + ex.query.get("channel_type"), List.of());
            int from = 0;
            for (int i = 0; i < kept.size(); i++) {
                from = kept.get(i).getString("messageID").equals(ex.query.get("last_message_id")) ? i + 1 : from;
            }
            return new JSONObject().fluentPut("messages", kept.subList(from, kept.size()));
        });
        server.route("POST", "channel/sync", ex -> record("channel/sync", ex.json()));
        // One conversation for each group that has the user among its members.
        server.route("POST", "conversation/sync", ex -> {
            JSONArray conversations = new JSONArray();
            server.routes(AccountRoutes.class).groupMembers.forEach((groupNo, members) -> {
                if (groups.containsKey(groupNo) && members.stream().anyMatch(member -> member.getString("uid").equals(ex.query.get("uid")))) {
                    conversations.add(new JSONObject().fluentPut("channelID", groupNo).fluentPut("channelType", 2)
                            .fluentPut("channelName", groups.get(groupNo).getString("name")));
                }
            });
            return new JSONObject().fluentPut("conversations", conversations);
        });
    }

    private JSONObject record(String route, JSONObject record) {
        record.put("route", route);
        records.add(record);
        JSONObject answer = new JSONObject();
        answer.put("status", 200);
        return answer;
    }
}
