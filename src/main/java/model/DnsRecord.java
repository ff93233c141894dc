/*
 * Immutable DNS answer entry: an IP string and its TTL.
 */
package model;

public final class DnsRecord {
    public final String ip;
    public final long ttl;

    public DnsRecord(String ip, long ttl) {
        this.ip = ip;
        this.ttl = ttl;
    }
}
