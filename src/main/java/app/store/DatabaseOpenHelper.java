/*
 * The name, factory and version go to SQLiteOpenHelper. onCreate and onUpgrade do nothing, so a
 * new or older file is left as it is.
 */
package app.store;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

// Opens an account's database file; the tables are laid out by DatabaseInitializer.
public class DatabaseOpenHelper extends SQLiteOpenHelper {
    /**
     * Kept for the caller; nothing in this class reads it.
     */
    public final int kind;

    public DatabaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, int kind) {
        super(context, name, factory, version);
        this.kind = kind;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
