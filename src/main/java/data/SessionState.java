/*
 * Holds the data layer's context and options and opens the local database lazily. Every read and
 * write of the private context goes through a synchronized method.
 */
package data;

import android.content.Context;

/**
 * The app's data layer state. The Application stores its context and options at start; init
 * opens the data layer with them only once the user has accepted the agreement.
 */
public class SessionState {
    public Context appContext;
    public Object appOptions;
    private Context context;
    public Object options;

    public synchronized void init(Context context, Object options) {
        this.context = context;
        this.options = options;
    }

    /**
     * The context the data layer was opened with, or null before init.
     */
    public synchronized Context getContext() {
        return context;
    }

    private AppDatabase database;

    /** The local database, opened on the data layer's context at first use. */
    public synchronized android.database.sqlite.SQLiteDatabase getDb() {
        // Created once, on the first call; before init it falls back to appContext, and a later
        // init does not reopen it with the new context.
        if (database == null) {
            database = new AppDatabase(context != null ? context : appContext);
        }
        return database.getWritableDatabase();
    }

    /**
     * Takes the same synchronized path as getDb and returns the same writable database.
     */
    public android.database.sqlite.SQLiteDatabase getDbHelper() {
        return getDb();
    }
}
