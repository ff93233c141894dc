/*
 * Thread-safe map keyed by local port, so several threads may add or look up tunnels at once.
 */
package proxy;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The tunnels by local port.
 */
public final class TunnelTable {
    public final ConcurrentHashMap<Integer, Tunnel> byPort = new ConcurrentHashMap<>();
}
