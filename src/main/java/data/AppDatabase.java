/*
 * SQLite helper for the app's local database at schema version 1; it creates the apply and sticker
 * tables on first open.
 */
package data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The app's local database and its tables. */
public class AppDatabase extends SQLiteOpenHelper {
    public AppDatabase(Context context) {
        super(context, "wk_app.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // onCreate runs only when the database file does not exist yet; apply rows get status 0
        // unless one is given.
        db.execSQL("CREATE TABLE apply_tab (id INTEGER PRIMARY KEY AUTOINCREMENT, apply_uid TEXT, apply_name TEXT, remark TEXT, status INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE sticker_tab (id INTEGER PRIMARY KEY AUTOINCREMENT, emoji_id INTEGER, platform TEXT, path TEXT, category TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
