package dns;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

/**
 * The addresses of the node-info server, from two settings (system properties):
 * wk.nodeinfo.host, a host:port whose host is resolved through DNS, and wk.nodeinfo.urls, the
 * built-in base URLs, comma-separated.
 */
public final class NodeAddressProvider {
    private NodeAddressProvider() {
    }

    /**
     * One base URL for each address the host resolves to; empty when unset or unresolvable.
     */
    public static List<String> resolveAddresses() {
        List<String> addresses = new ArrayList<>();
        String hostPort = System.getProperty("wk.nodeinfo.host", "");
        int colon = hostPort.lastIndexOf(':');
        if (colon <= 0) {
            return addresses;
        }
        try {
            for (InetAddress address : InetAddress.getAllByName(hostPort.substring(0, colon))) {
                String host = address instanceof Inet6Address ? "[" + address.getHostAddress() + "]" : address.getHostAddress();
                addresses.add("http://" + host + hostPort.substring(colon));
            }
        } catch (Exception e) {
            kotlin.reflect.full.a_2.k("ServerIDManager", "node-info host not resolved: " + e);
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
