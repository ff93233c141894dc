// Stand-in for an IM TCP node: a loopback socket server that accepts connections and counts them.
package standin;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicInteger;

public final class TcpNode {
    private final ServerSocket socket;
    public final AtomicInteger accepted = new AtomicInteger();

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
        try {
            socket.close();
        } catch (IOException ignored) {
            // Already closed.
        }
    }

    private void acceptLoop() {
        while (!socket.isClosed()) {
            try (Socket client = socket.accept()) {
                accepted.incrementAndGet();
                client.getInputStream().read();
            } catch (IOException e) {
                // Closed, or the client went away.
            }
        }
    }
}
