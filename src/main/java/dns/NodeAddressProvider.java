/*
 * Builds node-info base URLs from two system properties. resolveAddresses looks up the configured
 * host over DNS for both A and AAAA records, and builtInAddresses splits the fixed list. Both
 * return new lists, empty rather than null when nothing is configured.
 */
package dns;

import java.util.ArrayList;
import java.util.List;

import model.DnsRecord;
import model.DnsResult;

/**
 * The addresses of the node-info server, from two settings (system properties):
 * wk.nodeinfo.host, a host:port whose host is resolved through the app's DNS resolver, and
 * wk.nodeinfo.urls, the built-in base URLs, comma-separated.
 */
public final class NodeAddressProvider {
    private static final DnsResolver resolver = new DnsResolver(0);

    private NodeAddressProvider() {
    }

    /**
     * One base URL for each IPv4 and IPv6 address the host resolves to; empty when unset or
     * unresolvable.
     */
    public static List<String> resolveAddresses() {
        List<String> addresses = new ArrayList<>();
        String hostPort = System.getProperty("wk.nodeinfo.host", "");
        int colon = hostPort.lastIndexOf(':');
        // With no colon, or a colon at the start that leaves an empty host, the list comes back
        // empty without any lookup.
        if (colon <= 0) {
            return addresses;
        }
        for (String type : new String[]{"A", "AAAA"}) {
            DnsResult result = resolver.resolve(hostPort.substring(0, colon), type);
            // A null result counts as no records, so a failed lookup of one type still lets the
            // other type add addresses.
            for (DnsRecord record : result == null ? new DnsRecord[0] : result.records) {
                String host = record.ip.contains(":") ? "[" + record.ip + "]" : record.ip;
                addresses.add("http://" + host + hostPort.substring(colon));
            }
        }
        if (addresses.isEmpty()) {
            kotlin.reflect.full.a_2.k("ServerIDManager", "node-info host not resolved: " + hostPort);
        }
        return addresses;
    }

    public static List<String> builtInAddresses() {
        List<String> addresses = new ArrayList<>();
        for (String url : System.getProperty("wk.nodeinfo.urls", "").split(",")) {
            if (!url.trim().isEmpty()) {
                addresses.add(url.trim());
            }
        }
        return addresses;
    }
}
