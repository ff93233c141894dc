// Stand-in for the IM client library's connection: a plain one that reports itself connected.
package com.xinbida.wukongim.manager;

public class ConnectionManager extends BaseManager {
    /** 0 not connected, 1 connected. */
    public volatile int connectionStatus;

    public void connection() {
        connectionStatus = 1;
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
