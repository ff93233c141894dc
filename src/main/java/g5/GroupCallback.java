/*
 * A single racer shared through getInstance; running refers to the same AtomicBoolean that
 * inProgress held at construction, so both names see every change.
 */
package g5;

import java.util.concurrent.atomic.AtomicBoolean;

import racing.ServerRacer;

/**
 * The server racer as the server-ID screen reaches it; running is the racer's inProgress flag.
 */
public final class GroupCallback extends ServerRacer {
    private static final GroupCallback INSTANCE = new GroupCallback();

    public final AtomicBoolean running = inProgress;

    private GroupCallback() {
    }

    public static GroupCallback getInstance() {
        return INSTANCE;
    }
}
