// Stand-in for Glide's ResourceTranscoder: turns one resource into another.
package w4;

import com.bumptech.glide.load.engine.x_2;

public interface j_2 {
    x_2<?> E(x_2<?> resource, l3.h_2 options);
}
