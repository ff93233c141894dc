/*
 * Immutable remote endpoint: host and port are fixed at construction and are not validated here.
 */
package proxy;

/**
 * A tunnel from a local port to a remote host.
 */
public final class Tunnel {
    public final String remoteHost;
    public final int remotePort;

    public Tunnel(String remoteHost, int remotePort) {
        this.remoteHost = remoteHost;
        this.remotePort = remotePort;
    }
}
