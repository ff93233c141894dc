// Stand-in for fastjson's shrunk Function interface (i_2): turns a value into another.
package com.alibaba.fastjson.util;

public interface i_2 {
    Object apply_2(Object value);
}
