/*
 * Re-exposes the data layer's single SessionState, the same object as data.DataManager.INSTANCE.
 */
package database;

import data.SessionState;

/** The app's data layer (data.DataManager) under the database name. */
public final class DataManager {
    public static final SessionState instance = data.DataManager.INSTANCE;

    private DataManager() {
    }
}
