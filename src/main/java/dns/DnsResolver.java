/*
 * Resolves a host name by trying a list of resolvers in order and returning the first usable
 * result. The constructor fills that list: modes 1 and 2 leave it empty, and any other mode adds
 * the system resolver and an HTTP DNS resolver. Before each attempt, resolve checks the SDK
 * account setup, the network state and the host's validity, and any exception or error in the loop
 * ends in null. findProvider walks the same list by entry type.
 */
package dns;

import java.util.ArrayList;
import java.util.Iterator;

import logging.SdkLogger;
import model.DnsRecord;
import model.DnsResult;
import network.NetworkUtils;
import provider.ServiceProvider;
import registry.ProviderEntry;
import resolver.HttpDnsResolver;
import resolver.SystemResolver;
import sdk.HostValidator;
import sdk.SdkConfig;

public final class DnsResolver {
    /**
     * Order matters, because resolve queries earlier entries first.
     */
    public final ArrayList resolvers;

    public DnsResolver(int mode) {
        switch (mode) {
            case 1:
                this.resolvers = new ArrayList();
                return;
            case 2:
                this.resolvers = new ArrayList();
                return;
            default: {
                ArrayList list = new ArrayList();
                this.resolvers = list;
                list.add(SystemResolver.getInstance());
                list.add(new HttpDnsResolver());
                return;
            }
        }
    }

    /**
     * Returns the provider of the first entry whose type is cls or a supertype of it, so earlier
     * entries win; synchronized on the instance.
     */
    public final synchronized ServiceProvider findProvider(Class cls) {
        int size = this.resolvers.size();
        for (int i = 0; i < size; i++) {
            ProviderEntry providerEntry = (ProviderEntry) this.resolvers.get(i);
            if (providerEntry.type.isAssignableFrom(cls)) {
                return providerEntry.provider;
            }
        }
        return null;
    }

    // Returns the first cached or non-empty result from the resolvers in order, or null.
    public DnsResult resolve(String host, String type) {
        try {
            Iterator iterator = this.resolvers.iterator();
            while (iterator.hasNext()) {
                Resolver resolver = (Resolver) iterator.next();
                // These checks run again for each resolver, before that resolver is called.
                if (androidx.camera.core.impl.utils.e.a(SdkConfig.accountId)) {
                    if (!NetworkUtils.isConnected()) {
                        SdkLogger.log("requestDns:Please check the network and use it after confirming it is normal!");
                        // Being offline counts a failure for this host and type, then stops at
                        // once without trying later resolvers.
                        SdkConfig.recordFailure(SdkConfig.dnsSource, host, type).counter.incrementAndGet();
                        return null;
                    } else {
                        if (!HostValidator.isValidHost(host)) {
                            return null;
                        }
                        DnsResult result = resolver.resolve(host, type);
                        if (result != null) {
                            result.source = SdkConfig.dnsSource;
                            // A cached result is returned even with no records. A fresh result
                            // needs at least one record; otherwise the loop moves on to the next
                            // resolver.
                            if (result.fromCache) {
                                return result;
                            }
                            DnsRecord[] records = result.records;
                            if (records != null && records.length != 0) {
                                return result;
                            }
                        } else {
                            continue;
                        }
                    }
                } else {
                    SdkLogger.log("DNSResolver Init accountID can not be empty please initalize the SDK before using it!!");
                    throw new RuntimeException("DNSResolver Init accountID can not be empty please initalize the SDK before using it!!");
                }
            }
            return null;
        } catch (Exception | Error unused) {
            return null;
        }
    }
}
