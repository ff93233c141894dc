/*
 * Resolves a host through the platform's InetAddress lookup rather than a DNS server, keeps only
 * the address family that matches the asked type, and wraps the addresses in a DnsResult; one
 * shared instance serves all callers.
 */
package resolver;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.ArrayList;

import dns.Resolver;
import model.DnsRecord;
import model.DnsResult;

/** Answers from the system's own name lookup; type "AAAA" asks for IPv6, any other IPv4. */
public final class SystemResolver implements Resolver {
    private static final SystemResolver instance = new SystemResolver();

    public static SystemResolver getInstance() {
        return instance;
    }

    @Override
    public DnsResult resolve(String host, String type) {
        InetAddress[] addresses;
        try {
            addresses = InetAddress.getAllByName(host);
        } catch (Exception e) {
            // Any lookup failure, an unknown host included, gives null rather than an empty
            // result.
            return null;
        }
        boolean v6 = "AAAA".equals(type);
        ArrayList<DnsRecord> records = new ArrayList<>();
        for (InetAddress address : addresses) {
            // Type "A", "MX" or null all keep IPv4 only; a host with only IPv6 addresses asked as
            // "A" yields an empty record array, not null.
            if ((address instanceof Inet6Address) == v6) {
                // The system does not tell the TTL.
                records.add(new DnsRecord(address.getHostAddress(), 0));
            }
        }
        return new DnsResult(host, records.toArray(new DnsRecord[0]), false);
    }
}
