/*
 * In-memory DiskCache backed by an access-ordered LinkedHashMap, which drops the least recently
 * used entry as soon as a put takes the size past maxEntries.
 */
package memorycache;

import java.util.LinkedHashMap;
import java.util.Map;

import diskcache.DiskCache;

/** Keeps at most maxEntries values in memory, dropping the least recently used first. */
public final class LruMemoryCache implements DiskCache {
    private final LinkedHashMap<String, byte[]> entries;

    public LruMemoryCache(final int maxEntries) {
        // The true flag orders entries by access, so get also reorders them; that change to the
        // map is why get is synchronized as well.
        this.entries = new LinkedHashMap<String, byte[]>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<String, byte[]> eldest) {
                // Example with maxEntries 2: put a, put b, get a, put c drops b. With 0, each put
                // removes its own entry at once.
                return size() > maxEntries;
            }
        };
    }

    @Override
    public synchronized byte[] get(String key) {
        return entries.get(key);
    }

    @Override
    public synchronized void put(String key, byte[] value) {
        entries.put(key, value);
    }
}
