// Stand-in for Glide's ResourceEncoder: writes a resource to a file.
package l3;

import java.io.File;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.engine.x_2;

public interface j_2<T> {
    boolean F(x_2<T> resource, File file, h_2 options);

    EncodeStrategy K(h_2 options);
}
