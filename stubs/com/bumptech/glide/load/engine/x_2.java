// Stand-in for Glide's Resource: a loaded value.
package com.bumptech.glide.load.engine;

public interface x_2<T> {
    T get();
}
