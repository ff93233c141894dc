/*
 * One shared instance; serverId is volatile, so a value written on one thread is seen by the
 * others.
 */
package hd;

/**
 * Keeps the server ID as the user typed it.
 */
public final class IdManager {
    private static final IdManager INSTANCE = new IdManager();

    public volatile String serverId;

    private IdManager() {
    }

    public static IdManager getInstance() {
        return INSTANCE;
    }
}
