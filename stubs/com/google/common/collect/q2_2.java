// Stand-in for a shrunk Guava list holder: B0 gives the held list.
package com.google.common.collect;

import java.util.List;

public class q2_2 {
    public final List<Object> list;

    public q2_2(List<Object> list) {
        this.list = list;
    }

    public List<Object> B0() {
        return list;
    }
}
