/*
 * DiskCacheHolder makes its disk cache on first request from a GroupContext, in a folder named
 * image_manager_disk_cache under the app cache dir. It returns that same cache on later calls. If
 * the folder name is taken by a plain file, it falls back to an LruMemoryCache. Built from a
 * Supplier, the holder returns the supplied value and rejects null with a fixed message.
 */
package cache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.bumptech.glide.manager.o_2;
import com.dianping.logan.b_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import app.group.ui.GroupContext;
import diskcache.DiskCache;
import memorycache.LruMemoryCache;

@RunWith(RobolectricTestRunner.class)
public class DiskCacheHolderTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void diskCacheLivesInAFolderUnderTheCacheDir() {
        DiskCacheHolder holder = new DiskCacheHolder(new GroupContext(new o_2(context)));
        DiskCache cache = holder.getDiskCache();
        File folder = new File(context.getCacheDir(), "image_manager_disk_cache");
        assertTrue(folder.isDirectory());
        assertEquals(folder, ((b_2) cache).directory);
        cache.put("avatar:42", new byte[]{1, 2, 3});
        // A separate b_2 on the same folder reads the bytes back, so the put really reached disk.
        assertArrayEquals(new byte[]{1, 2, 3}, new b_2(folder).get("avatar:42"));
        // The second call returns the cached instance, not a new one.
        assertSame(cache, holder.getDiskCache());
    }

    @Test
    public void unusableFolderFallsBackToMemory() throws Exception {
        // A plain file with the folder's name blocks the directory from being made.
        assertTrue(new File(context.getCacheDir(), "image_manager_disk_cache").createNewFile());
        DiskCache cache = new DiskCacheHolder(new GroupContext(new o_2(context))).getDiskCache();
        assertTrue(cache instanceof LruMemoryCache);
    }

    @Test
    public void supplierValueIsKeptAndNullRejected() {
        Object value = new Object();
        // The cast picks the Supplier constructor.
        DiskCacheHolder holder = new DiskCacheHolder((Supplier) () -> value);
        assertSame(value, holder.get());
        try {
            new DiskCacheHolder((Supplier) () -> null).get();
            fail();
        } catch (NullPointerException expected) {
            assertEquals("Argument must not be null", expected.getMessage());
        }
    }
}
