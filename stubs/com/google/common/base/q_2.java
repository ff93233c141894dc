// Stand-in for Guava's shrunk Function interface (q_2): turns a value into another.
package com.google.common.base;

public interface q_2 {
    Object apply_2(Object value);
}
