/*
 * Binds a session to one fixed server; host is volatile, so a change to it is seen across threads.
 */
package proxy;

/**
 * A proxy session: the host it serves and its server.
 */
public final class ProxySession {
    public final ProxyServer server;
    public volatile String host;

    public ProxySession(ProxyServer server) {
        this.server = server;
    }
}
