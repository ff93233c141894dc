/*
 * Single lookup method that takes a host and a record type string.
 */
package dns;

import model.DnsResult;

/** One source of DNS answers; null when it has none for the host. */
public interface Resolver {
    DnsResult resolve(String host, String type);
}
