// Stand-in for a shrunk Guava reflection helper: a table that B fills from map entries.
package com.google.common.reflect;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import app.dispatch.TaskEntry;

public class x_2 {
    public final Map<Object, Object> table = new LinkedHashMap<>();
    /** The result callback a request of this helper reports to. */
    public Object b;

    /** Puts the entry's value into the table under the task entry's key. */
    public void B(TaskEntry entry, Map.Entry mapEntry) {
        table.put(entry.key, mapEntry.getValue());
    }

    /** The file's size in bytes; 0 when it does not exist. */
    public static long G(@Nullable String path) {
        return path == null ? 0 : new File(path).length();
    }

    /** Whether the file starts with a GIF header. */
    public static boolean N(@Nullable String path) {
        if (path == null) {
            return false;
        }
        byte[] header = new byte[4];
        try (FileInputStream in = new FileInputStream(path)) {
            return in.read(header) == 4 && new String(header, "US-ASCII").equals("GIF8");
        } catch (IOException e) {
            return false;
        }
    }
}
