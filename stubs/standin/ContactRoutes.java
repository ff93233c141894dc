// Stand-in for the API server's user search and profile routes, over the users it knows.
package standin;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ContactRoutes implements ApiServer.Routes {
    /** The routes of the server started last. */
    public static volatile ContactRoutes current;

    /** Known users by uid (uid, name, phone, vercode; follow 1 for a friend). */
    public final Map<String, JSONObject> users = new ConcurrentHashMap<>();

    @Override
    public void register(ApiServer server) {
        current = this;
        // A user is found by uid or phone; a friend is not offered the apply button.
        server.route("GET", "user/search", ex -> {
            String keyword = ex.query.getOrDefault("keyword", "");
            for (JSONObject user : users.values()) {
                if (keyword.equals(user.getString("uid")) || keyword.equals(user.getString("phone"))) {
                    JSONObject answer = new JSONObject();
                    answer.put("showApply", user.getIntValue("follow") != 1);
                    answer.put("data", user);
                    return answer;
                }
            }
            throw new ApiServer.ApiError(404, "user not found");
        });
        server.route("PUT", "users/{uid}", ex -> {
            JSONObject user = users.get(ex.params.get("uid"));
            if (user == null) {
                throw new ApiServer.ApiError(404, "user not found");
            }
            user.putAll(ex.json());
            JSONObject answer = new JSONObject();
            answer.put("status", 200);
            answer.put("msg", "");
            return answer;
        });
    }
}
