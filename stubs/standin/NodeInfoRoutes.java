// Stand-in for the node-info server's route: the node info of a server ID, from node-ids.txt.
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class NodeInfoRoutes implements ApiServer.Routes {
    private final Map<String, Boolean> banned = new HashMap<>();
    private final String apiUrl;
    private final List<String> tcpNodes;

    /** Known IDs come from the data file; their endpoints are the given API URL and TCP nodes. */
    public NodeInfoRoutes(String dataFile, String apiUrl, List<String> tcpNodes) throws IOException {
        for (String line : Files.readAllLines(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            String[] parts = line.trim().split("\\s+");
            if (parts.length == 2 && !parts[0].startsWith("#")) {
                banned.put(parts[0], "1".equals(parts[1]));
            }
        }
        this.apiUrl = apiUrl;
        this.tcpNodes = tcpNodes;
    }

    @Override
    public void register(ApiServer server) {
        server.route("GET", "node/{id}", exchange -> {
            String id = exchange.params.get("id");
            JSONObject info = new JSONObject();
            info.put("idExist", banned.containsKey(id));
            if (banned.containsKey(id)) {
                info.put("ban", banned.get(id));
                JSONArray nodes = new JSONArray();
                for (String node : tcpNodes) {
                    nodes.add(new JSONObject().fluentPut("ip", node));
                }
                info.put("endpoints", new JSONObject().fluentPut("apiUrl", apiUrl).fluentPut("tcpNodes", nodes));
            }
            return info;
        });
    }
}
