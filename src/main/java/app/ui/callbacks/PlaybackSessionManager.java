/*
 * getSessionId keys on the timeline's identity and the period's text, so equal but distinct
 * timelines get separate sessions.
 */
package app.ui.callbacks;

import java.util.HashMap;
import java.util.Map;

/** Gives each (timeline, media period) pair its own playback session id. */
public class PlaybackSessionManager {
    private final Map<String, String> sessions = new HashMap<>();

    public synchronized String getSessionId(Object timeline, Object periodId) {
        String key = System.identityHashCode(timeline) + "/" + periodId;
        String id = sessions.get(key);
        if (id == null) {
            // Ids are numbered by map size: the first pair gets session0 and the second session1.
            // Nothing is ever removed, so ids stay unique.
            id = "session" + sessions.size();
            sessions.put(key, id);
        }
        return id;
    }
}
