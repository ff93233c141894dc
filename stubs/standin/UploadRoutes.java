// Stand-in for the API server's file upload: hands out upload URLs, stores uploaded files by path.
package standin;

import com.alibaba.fastjson.JSONObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class UploadRoutes implements ApiServer.Routes {
    private static final List<String> TYPES = Arrays.asList("chat", "sticker", "moment", "common", "avatar");
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** The routes of the server started last. */
    public static volatile UploadRoutes current;

    @Override
    public void register(ApiServer server) {
        current = this;
        server.route("GET", "file/upload", ex -> {
            String type = ex.query.getOrDefault("type", "");
            if (!TYPES.contains(type)) {
                throw new ApiServer.ApiError(400, "unsupported upload type: " + type);
            }
            String path = ex.query.getOrDefault("path", "");
            if (path.isEmpty()) {
                path = "/" + UUID.randomUUID().toString().replace("-", "");
            }
            String stored = type + path;
            JSONObject answer = new JSONObject();
            answer.put("url", "http://" + ex.headers.get("host") + "/file/upload/put?path="
                    + URLEncoder.encode(stored, StandardCharsets.UTF_8));
            JSONObject data = new JSONObject();
            data.put("fileUrl", "file/preview?path=" + URLEncoder.encode(stored, StandardCharsets.UTF_8));
            answer.put("data", data);
            return answer;
        });
        server.route("POST", "file/upload/put", ex -> {
            String path = ex.query.get("path");
            if (path == null || ex.body.length == 0) {
                throw new ApiServer.ApiError(400, "empty upload");
            }
            files.put(path, ex.body);
            JSONObject answer = new JSONObject();
            answer.put("path", path);
            return answer;
        });
        server.route("GET", "file/preview", ex -> {
            byte[] file = files.get(ex.query.getOrDefault("path", ""));
            if (file == null) {
                throw new ApiServer.ApiError(404, "no such file");
            }
            return file;
        });
    }
}
