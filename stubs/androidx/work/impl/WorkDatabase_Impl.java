// Stand-in for WorkManager's Room database: an SQLite database holding the worktag table.
package androidx.work.impl;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.CancellationSignal;

import androidx.room.w;

import java.util.ArrayList;
import java.util.List;

public class WorkDatabase_Impl {
    public final SQLiteDatabase db;

    /** Opens the database at the path (null for one in memory) and creates its table. */
    public WorkDatabase_Impl(String path) {
        db = path == null ? SQLiteDatabase.create(null) : SQLiteDatabase.openOrCreateDatabase(path, null);
        // Only the worktag table is made; WorkManager's own database also holds WorkSpec,
        // Dependency and other tables, so queries on those fail here.
        db.execSQL("CREATE TABLE IF NOT EXISTS worktag (tag TEXT NOT NULL, work_spec_id TEXT NOT NULL, PRIMARY KEY(tag, work_spec_id))");
    }

    /** Checks that no transaction is held by a suspended coroutine; this stand-in has none. */
    public void b() {
        if (!db.isOpen()) {
            throw new IllegalStateException("database is closed");
        }
    }

    /** Runs the query. SQL NULL arguments are written inline, since rawQuery binds only strings. */
    public Cursor k(w query, CancellationSignal signal) {
        String sql = query.sql;
        List<String> args = new ArrayList<>();
        StringBuilder out = new StringBuilder();
        int arg = 0;
        for (int i = 0; i < sql.length(); i++) {
            char c = sql.charAt(i);
            if (c == '?') {
                String value = query.args[arg++];
                if (value == null) {
                    out.append("NULL");
                } else {
                    out.append('?');
                    args.add(value);
                }
            } else {
                out.append(c);
            }
        }
        return db.rawQuery(out.toString(), args.toArray(new String[0]), signal);
    }
}
