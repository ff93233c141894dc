// Stand-in for Glide's Lifecycle (shrunk name h_2): adds and removes lifecycle listeners.
package com.bumptech.glide.manager;

public interface h_2 {
    void a(i_2 listener);

    void e(i_2 listener);
}
