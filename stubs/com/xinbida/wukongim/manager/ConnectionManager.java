// Stand-in for the IM client library's connection: a plain socket to the IM node, no protocol.
package com.xinbida.wukongim.manager;

import java.io.IOException;
import java.net.Socket;

public class ConnectionManager extends BaseManager {
    /** 0 not connected, 1 connected. */
    public volatile int connectionStatus;
    private Socket socket;

    /** Connects to the node at ip:port on a thread of its own. */
    public void connection() {
        new Thread(() -> {
            try {
                socket = new Socket(ip, port);
                connectionStatus = 1;
            } catch (IOException e) {
                connectionStatus = 0;
            }
        }, "im-connection").start();
    }

    /** Told the address of the TCP node to connect to. */
    public interface IRequestIP {
        void onResult(String ip, int port);
    }

    /** The node the app's address provider gave; host, when given, replaces its address. */
    public String ip;
    public int port;

    public static void b(ConnectionManager manager, IRequestIP listener, String host) {
        listener.onResult(host != null ? host : manager.ip, manager.port);
    }
}
