/*
 * Implementations write the resource to the file and name the Glide EncodeStrategy they use; both
 * calls get the same options.
 */
package encode;

import com.bumptech.glide.load.EncodeStrategy;

import java.io.File;

/**
 * Writes a loaded resource to a cache file; true when the file was written.
 */
public interface DataEncoder {
    boolean encode(Object resource, File file, EncodeOptions options);

    EncodeStrategy getEncodeStrategy(EncodeOptions options);
}
