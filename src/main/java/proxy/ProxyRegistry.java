/*
 * Owns a single TunnelTable, created eagerly and never replaced.
 */
package proxy;

/**
 * What the proxy server knows: its tunnel table.
 */
public final class ProxyRegistry {
    public final TunnelTable tunnelTable = new TunnelTable();
}
