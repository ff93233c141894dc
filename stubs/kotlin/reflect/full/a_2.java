// Stand-in for the logging library's facade under a shrunk name: writes through java.util.logging.
package kotlin.reflect.full;

import java.util.logging.Level;
import java.util.logging.Logger;

// Robolectric loads kotlin.* outside its sandbox, so this class names no Android or app type: the
// level comes in as Object (a com.log.wklog.LoggerLevel) and is matched by name.
public final class a_2 {
    private a_2() {
    }

    public static void i(String tag, String msg) {
        Logger.getLogger(tag).info(msg);
    }

    public static void k(String tag, String msg) {
        Logger.getLogger(tag).severe(msg);
    }

    public static void r(Object level, String tag, String msg) {
        String name = String.valueOf(level);
        Level julLevel = name.equals("ERROR") ? Level.SEVERE : name.equals("WARNING") ? Level.WARNING : Level.INFO;
        Logger.getLogger(tag).log(julLevel, msg);
    }

    /**
     * Writes a record object (its toString) to the log.
     */
    public static void w(Object record) {
        Logger.getLogger("WKLog").warning(String.valueOf(record));
    }
}
