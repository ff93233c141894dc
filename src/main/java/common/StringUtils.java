/*
 * Static helper that answers true only for a non-null collection with at least one element.
 */
package common;

import java.util.Collection;

/**
 * Emptiness checks.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }
}
