/*
 * Immutable pairing of a local port with its Tunnel, readable only through getters; nothing here
 * rejects a null tunnel.
 */
package proxy;

/**
 * A connection made through the proxy: its local port and the tunnel it opened, if any.
 */
public final class ProxyConnection {
    private final int localPort;
    private final Tunnel tunnel;

    public ProxyConnection(int localPort, Tunnel tunnel) {
        this.localPort = localPort;
        this.tunnel = tunnel;
    }

    public int getLocalPort() {
        return localPort;
    }

    public Tunnel getTunnel() {
        return tunnel;
    }
}
