/*
 * Resolution result for one host: its records, whether they came from the cache, and a source
 * label that is set after construction.
 */
package model;

public final class DnsResult {
    public final String host;
    public final DnsRecord[] records;
    public final boolean fromCache;
    public String source;

    public DnsResult(String host, DnsRecord[] records, boolean fromCache) {
        this.host = host;
        this.records = records;
        this.fromCache = fromCache;
    }
}
