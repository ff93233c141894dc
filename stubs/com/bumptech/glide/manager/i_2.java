// Stand-in for Glide's LifecycleListener (shrunk name i_2): told when its owner starts.
package com.bumptech.glide.manager;

public interface i_2 {
    void onStart();
}
