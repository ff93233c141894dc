// Stand-in for Room's RoomSQLiteQuery (obfuscated w): a query's SQL and its bound arguments.
package androidx.room;

import java.util.Arrays;

public final class w {
    public final String sql;
    public final String[] args;

    private w(int argCount, String sql) {
        this.sql = sql;
        this.args = new String[argCount];
    }

    /** Acquires a query with that many arguments. */
    public static w p(int argCount, String sql) {
        // A new query every time; RoomSQLiteQuery.acquire reuses queries from a shared pool.
        return new w(argCount, sql);
    }

    /** Binds SQL NULL at the 1-based index. */
    public void O(int index) {
        args[index - 1] = null;
    }

    /** Binds a string at the 1-based index. */
    public void j(int index, String value) {
        args[index - 1] = value;
    }

    /** Releases the query; its arguments are cleared. */
    public void A() {
        Arrays.fill(args, null);
    }
}
