/*
 * Holds the one SessionState as two static fields that point to the same object.
 */
package data;

/**
 * The app's data layer, reached as INSTANCE or instance.
 */
public final class DataManager {
    public static final SessionState INSTANCE = new SessionState();
    public static final SessionState instance = INSTANCE;

    private DataManager() {
    }
}
