/*
 * Process-wide settings held in static volatile fields, so a value set on one thread is seen on
 * others, plus one failure counter per source, host and type.
 */
package sdk;

import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/** The DNS SDK's settings, set when the SDK is initialised, and its failure counts. */
public final class SdkConfig {
    public static volatile String accountId;
    /**
     * Stays "httpdns" unless set otherwise.
     */
    public static volatile String dnsSource = "httpdns";
    // Base URL of the HTTP DNS service, e.g. http://127.0.0.1:port.
    public static volatile String serverUrl;
    public static volatile Context context;

    private static final ConcurrentHashMap<String, Failure> failures = new ConcurrentHashMap<>();

    public static final class Failure {
        public final AtomicInteger counter = new AtomicInteger();
    }

    /** The failure record for this source, host and type, made on first use. */
    public static Failure recordFailure(String source, String host, String type) {
        // computeIfAbsent is atomic here, so concurrent callers with the same key get the same
        // Failure; source "httpdns", host "a.b" and type "A" give the key "httpdns|a.b|A".
        return failures.computeIfAbsent(source + "|" + host + "|" + type, k -> new Failure());
    }
}
