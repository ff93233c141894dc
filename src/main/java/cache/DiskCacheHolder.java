/*
 * Holds one lazily built value per instance, created under a lock on the holder the first time it
 * is asked for and kept in cachedValue for later calls. getDiskCache builds a b_2 cache in an
 * "image_manager_disk_cache" subdirectory of the context's cache directory, and uses
 * LruMemoryCache(18) when that directory is missing or cannot be created. get instead takes the
 * value from source as a Supplier and rejects null. Both methods share cachedValue, so whichever
 * runs first decides what the other returns.
 */
package cache;

import java.io.File;

import app.group.ui.GroupContext;
import com.bumptech.glide.manager.o_2;
import com.dianping.logan.b_2;
import diskcache.DiskCache;
import memorycache.LruMemoryCache;

public final class DiskCacheHolder implements Supplier {
    /**
     * Volatile so a thread that skips the lock still sees a fully published value.
     */
    public volatile Object cachedValue;
    public final Object source;

    public DiskCacheHolder(Object source) {
        this.source = source;
    }

    // Lazily creates the disk cache; falls back when the cache directory is unusable.
    public final DiskCache getDiskCache() {
        if (this.cachedValue == null) {
            synchronized (this) {
                if (this.cachedValue == null) {
                    File cacheDir = ((o_2) ((GroupContext) this.source).holder).a.getCacheDir();
                    File file = null;
                    if (cacheDir != null) {
                        File dir = new File(cacheDir, "image_manager_disk_cache");
                        if (dir.isDirectory() || dir.mkdirs()) {
                            file = dir;
                        }
                    }
                    this.cachedValue = file != null ? new b_2(file) : null;
                }
                if (this.cachedValue == null) {
                    this.cachedValue = new LruMemoryCache(18);
                }
            }
        }
        return (DiskCache) this.cachedValue;
    }

    @Override
    public final Object get() {
        if (this.cachedValue == null) {
            synchronized (this) {
                if (this.cachedValue == null) {
                    Object obj = ((Supplier) this.source).get();
                    GroupCallback.checkNotNull(obj, "Argument must not be null");
                    this.cachedValue = obj;
                }
            }
        }
        return this.cachedValue;
    }
}
