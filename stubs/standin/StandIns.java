// Stand-in servers started together: the API server, two TCP nodes and the node-info server that
// points known IDs at them; the app finds the node-info server through the wk.nodeinfo settings.
package standin;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class StandIns {
    public final ApiServer api;
    public final ApiServer nodeInfo;
    public final List<TcpNode> nodes = new ArrayList<>();

    private StandIns() throws IOException {
        api = ApiServer.start();
        List<String> addresses = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            TcpNode node = TcpNode.start();
            nodes.add(node);
            addresses.add(node.address());
        }
        // The API URL is the bare origin: scanned app codes append their own path to it.
        nodeInfo = ApiServer.start(new NodeInfoRoutes("stubs/standin/node-ids.txt", api.baseUrl().replaceAll("/$", ""), addresses));
        System.setProperty("wk.nodeinfo.urls", nodeInfo.baseUrl());
    }

    public static StandIns start() {
        try {
            return new StandIns();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void stop() {
        System.clearProperty("wk.nodeinfo.urls");
        api.stop();
        nodeInfo.stop();
        for (TcpNode node : nodes) {
            node.stop();
        }
    }
}
