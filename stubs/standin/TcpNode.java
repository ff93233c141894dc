// Stand-in for an IM TCP node: a loopback socket server that counts its connections, keeps each
// user's by the uid sent as its first line, and delivers messages to them as JSON lines.
package standin;

import com.alibaba.fastjson.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class TcpNode {
    private final ServerSocket socket;
    public final AtomicInteger accepted = new AtomicInteger();
    /** The connected users' lines by uid. */
    public final Map<String, PrintWriter> users = new ConcurrentHashMap<>();

    private TcpNode() throws IOException {
        socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this::acceptLoop, "tcp-node-" + socket.getLocalPort());
        thread.setDaemon(true);
        thread.start();
    }

    /** Starts a node on a free loopback port. */
    public static TcpNode start() {
        try {
            return new TcpNode();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The node's address as host:port. */
    public String address() {
        return "127.0.0.1:" + socket.getLocalPort();
    }

    public void stop() {
        users.values().forEach(PrintWriter::close);
        try {
            socket.close();
        } catch (IOException ignored) {
            // Already closed.
        }
    }

    /**
     * Sends the message to the connected user as one JSON line: channelID, channelType, fromUID,
     * type and content; false when the user is not connected.
     */
    public boolean deliver(String uid, JSONObject message) {
        PrintWriter out = users.get(uid);
        if (out != null) {
            out.println(message.toJSONString());
        }
        return out != null;
    }

    private void acceptLoop() {
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                accepted.incrementAndGet();
                new Thread(() -> serve(client)).start();
            } catch (IOException e) {
                // Closed.
            }
        }
    }

    /** Keeps the client's connection under the uid of its first line until the client goes away. */
    private void serve(Socket client) {
        try (client) {
            BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
            String uid = in.readLine();
            if (uid != null) {
                users.put(uid, new PrintWriter(client.getOutputStream(), true));
                while (in.readLine() != null) {
                    // The node reads what the client sends until it goes away.
                }
                users.remove(uid);
            }
        } catch (IOException e) {
            // The client went away.
        }
    }
}
