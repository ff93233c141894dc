/*
 * Byte-array cache contract keyed by string, with get and put.
 */
package diskcache;

/** A cache of byte blobs by key; get gives null for a key it does not hold. */
public interface DiskCache {
    byte[] get(String key);

    void put(String key, byte[] value);
}
