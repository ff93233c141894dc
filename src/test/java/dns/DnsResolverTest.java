/*
 * Exercises DnsResolver against a local HTTP DNS server whose answers and request count the tests
 * control. setUp points SdkConfig at that server with an account id and the application context,
 * and tearDown stops the server after each test. The cases cover a plain HTTP DNS answer, caching
 * of an empty answer, a missing account id, no network and invalid host names. They also cover
 * resolvers built with 1 and 2, including provider lookup by type.
 */
package dns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import model.DnsResult;
import provider.ServiceProvider;
import registry.ProviderEntry;
import sdk.SdkConfig;
import standin.HttpDnsServer;

@RunWith(RobolectricTestRunner.class)
public class DnsResolverTest {
    private HttpDnsServer server;

    @Before
    public void setUp() {
        server = HttpDnsServer.start();
        SdkConfig.serverUrl = server.baseUrl();
        SdkConfig.accountId = "100001";
        SdkConfig.context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void resolvesThroughHttpDnsWhenTheSystemHasNoAnswer() {
        server.put("im.chat.test", "10.1.2.3", "10.1.2.4");
        // The system is expected to have no answer for this host, so the result comes from
        // httpdns. Both configured addresses come back, in the order they were put.
        DnsResult result = new DnsResolver(0).resolve("im.chat.test", "A");
        assertEquals(2, result.records.length);
        assertEquals("10.1.2.3", result.records[0].ip);
        assertEquals("httpdns", result.source);
        assertFalse(result.fromCache);
    }

    @Test
    public void emptyFreshAnswerGivesNullButTheCachedEmptyAnswerCounts() {
        DnsResolver resolver = new DnsResolver(0);
        // The first lookup of a host with no records returns null, yet the empty answer is cached.
        // The second call returns it flagged fromCache with zero records, and the server saw only
        // one request.
        assertNull(resolver.resolve("none.chat.test", "A"));
        DnsResult cached = resolver.resolve("none.chat.test", "A");
        assertTrue(cached.fromCache);
        assertEquals(0, cached.records.length);
        assertEquals(1, server.requests);
    }

    @Test
    public void noAccountIdGivesNull() {
        // An empty account id stops the lookup before any request is sent.
        SdkConfig.accountId = "";
        server.put("im.chat.test", "10.1.2.3");
        assertNull(new DnsResolver(0).resolve("im.chat.test", "A"));
        assertEquals(0, server.requests);
    }

    @Test
    public void networkDownCountsOneFailure() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network info makes connectivity report no network at all.
        shadowOf(cm).setActiveNetworkInfo(null);
        // The counter read through recordFailure for httpdns, this host and type A ends exactly
        // one above this reading, and no request reaches the server.
        int before = SdkConfig.recordFailure("httpdns", "down.chat.test", "A").counter.get();
        assertNull(new DnsResolver(0).resolve("down.chat.test", "A"));
        assertEquals(before + 1, SdkConfig.recordFailure("httpdns", "down.chat.test", "A").counter.get());
        assertEquals(0, server.requests);
    }

    @Test
    public void invalidHostStopsTheLookup() {
        // An underscore in one host and a leading hyphen in the other make both invalid. Neither
        // lookup reaches the server, even though the first host has records.
        server.put("bad_host.test", "10.1.2.3");
        assertNull(new DnsResolver(0).resolve("bad_host.test", "A"));
        assertNull(new DnsResolver(0).resolve("-lead.chat.test", "A"));
        assertEquals(0, server.requests);
    }

    @Test
    public void emptyModesResolveNothingAndFindProviderMatchesByType() {
        // A resolver built with 1 returns null even for localhost.
        assertNull(new DnsResolver(1).resolve("localhost", "A"));
        DnsResolver registry = new DnsResolver(2);
        ServiceProvider provider = new ServiceProvider() {
        };
        // The entry is registered under CharSequence, so findProvider answers for String, which is
        // a CharSequence, and not for Integer.
        registry.resolvers.add(new ProviderEntry(CharSequence.class, provider));
        assertSame(provider, registry.findProvider(String.class));
        assertNull(registry.findProvider(Integer.class));
    }
}
