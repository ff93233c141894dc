/*
 * Puts a cache keyed by host and record type in front of an HTTP lookup. resolve serves an
 * unexpired entry when there is one. Otherwise it builds the query URL from SdkConfig, parses the
 * JSON's ttl and ips into DnsRecords, stores them and returns a fresh result. Every failure
 * returns null and leaves the cache as it was.
 */
package resolver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ConcurrentHashMap;

import dns.Resolver;
import model.DnsRecord;
import model.DnsResult;
import sdk.SdkConfig;

/**
 * Asks the HTTP DNS service at SdkConfig.serverUrl. Answers, empty ones included, are cached for
 * their TTL and then given back with fromCache set.
 */
public final class HttpDnsResolver implements Resolver {
    private static final class Entry {
        final DnsRecord[] records;
        final long expiresAt;

        Entry(DnsRecord[] records, long expiresAt) {
            this.records = records;
            this.expiresAt = expiresAt;
        }
    }

    private final ConcurrentHashMap<String, Entry> cache = new ConcurrentHashMap<>();

    @Override
    public DnsResult resolve(String host, String type) {
        String recordType = type == null ? "A" : type;
        // A null type counts as A, so "h|A" serves both a typeless and an explicit A lookup, while
        // "h|AAAA" is cached separately.
        String key = host + "|" + recordType;
        Entry entry = cache.get(key);
        // Expired entries are not removed; a successful fetch overwrites them.
        if (entry != null && entry.expiresAt > System.currentTimeMillis()) {
            return new DnsResult(host, entry.records, true);
        }
        String server = SdkConfig.serverUrl;
        if (server == null) {
            return null;
        }
        try {
            // accountId and host are URL-encoded; the record type is appended as given.
            URL url = new URL(server + "/" + URLEncoder.encode(SdkConfig.accountId, "UTF-8") + "/d?host="
                    + URLEncoder.encode(host, "UTF-8") + "&type=" + recordType);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            try {
                if (connection.getResponseCode() != 200) {
                    return null;
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    in.transferTo(out);
                }
                JSONObject json = JSON.parseObject(out.toString(StandardCharsets.UTF_8.name()));
                long ttl = json.getLongValue("ttl");
                JSONArray ips = json.getJSONArray("ips");
                // A missing ips array gives zero records rather than an error.
                DnsRecord[] records = new DnsRecord[ips == null ? 0 : ips.size()];
                for (int i = 0; i < records.length; i++) {
                    records[i] = new DnsRecord(ips.getString(i), ttl);
                }
                // ttl counts seconds, so 60 keeps the entry for 60,000 ms. A missing ttl reads as
                // 0, so the entry expires almost at once because the check is strictly greater.
                cache.put(key, new Entry(records, System.currentTimeMillis() + ttl * 1000));
                return new DnsResult(host, records, false);
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            // Malformed URLs, I/O errors and parse errors all end here, and the caller cannot tell
            // them apart from a non-200 status or a missing server URL.
            return null;
        }
    }
}
