// Stand-in for the API server's chat routes: the user's stickers and their categories, read receipts and extra syncs.
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ChatRoutes implements ApiServer.Routes {
    /** The user's sticker collection: each emoji id with its category. */
    public final ConcurrentSkipListMap<Integer, String> stickers = new ConcurrentSkipListMap<>();
    /** The categories the user switched off; their stickers are left out of the collection. */
    public final Set<String> hiddenCategories = ConcurrentHashMap.newKeySet();
    /** The URLs of the uploaded pictures the user added as stickers, by emoji id. */
    public final Map<Integer, String> stickerUrls = new ConcurrentHashMap<>();
    /** Every read-receipt batch and extra-sync request received, in order. */
    public final List<JSONObject> receipts = new CopyOnWriteArrayList<>();
    public final List<JSONObject> extraSyncs = new CopyOnWriteArrayList<>();

    /** The routes of the server started last. */
    public static volatile ChatRoutes current;

    @Override
    public void register(ApiServer server) {
        current = this;
        server.route("DELETE", "sticker/user", ex -> {
            Integer id = ex.json().getInteger("emojiId");
            if (id == null || stickers.remove(id) == null) {
                throw new ApiServer.ApiError(404, "sticker not found");
            }
            return ok();
        });
        server.route("GET", "sticker/user", ex -> {
            JSONArray shown = new JSONArray();
            stickers.forEach((id, category) -> {
                if (!hiddenCategories.contains(category)) {
                    shown.add(new JSONObject().fluentPut("emojiId", id).fluentPut("category", category)
                            .fluentPut("path", stickerUrls.get(id)));
                }
            });
            return shown;
        });
        server.route("PUT", "sticker/user/category", ex -> {
            String category = ex.json().getString("category");
            if (category == null || !stickers.containsValue(category)) {
                throw new ApiServer.ApiError(404, "category not found");
            }
            if (ex.json().getBooleanValue("enabled")) {
                hiddenCategories.remove(category);
            } else {
                hiddenCategories.add(category);
            }
            return ok();
        });
        server.route("POST", "sticker/user", ex -> {
            String url = ex.json().getString("url");
            if (url == null || url.isEmpty()) {
                throw new ApiServer.ApiError(400, "url is required");
            }
            // The picture joins the collection under the next emoji id, in the category "custom".
            int id = stickers.isEmpty() ? 1 : stickers.lastKey() + 1;
            stickerUrls.put(id, url);
            stickers.put(id, "custom");
            return ok();
        });
        server.route("POST", "message/readed", ex -> {
            receipts.add(ex.json());
            return ok();
        });
        server.route("POST", "message/extra/sync", ex -> {
            extraSyncs.add(ex.json());
            return ok();
        });
    }

    private static JSONObject ok() {
        JSONObject answer = new JSONObject();
        answer.put("status", 200);
        return answer;
    }
}
