// Stand-in for a shrunk Guava reflection helper: a table that B fills from map entries.
package com.google.common.reflect;

import java.util.LinkedHashMap;
import java.util.Map;

import app.dispatch.TaskEntry;

public class x_2 {
    public final Map<Object, Object> table = new LinkedHashMap<>();

    /** Puts the entry's value into the table under the task entry's key. */
    public void B(TaskEntry entry, Map.Entry mapEntry) {
        table.put(entry.key, mapEntry.getValue());
    }
}
