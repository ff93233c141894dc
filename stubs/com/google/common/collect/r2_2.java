// Stand-in for Guava's ImmutableListMultimap.Builder: keys in first-put order, each with its values in order.
package com.google.common.collect;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class r2_2 {
    public final Map<Object, List<Object>> map = new LinkedHashMap<>();

    /** Adds the value under the key. */
    public r2_2 e(Object key, Object value) {
        // Guava's builder throws on a null key or value; this stub stores them.
        map.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        return this;
    }
}
