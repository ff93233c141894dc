/*
 * SQLite enforces foreign keys per connection, so this must run each time a database is opened,
 * outside any transaction.
 */
package app.store;

import android.database.sqlite.SQLiteDatabase;

// Lays out an opened account database. No table of its own is named by the app's code, so it
// only turns on the foreign-key rules that keep rows of related tables in step.
public final class DatabaseInitializer {
    public static void initialize(SQLiteDatabase db) {
        db.setForeignKeyConstraintsEnabled(true);
    }
}
