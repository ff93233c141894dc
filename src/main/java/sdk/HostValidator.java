/*
 * Checks a host name first by total length, then each dot-separated label against one pattern.
 */
package sdk;

import java.util.regex.Pattern;

public final class HostValidator {
    /**
     * One to 63 characters, starting and ending with a letter or digit, with hyphens only inside.
     */
    private static final Pattern LABEL = Pattern.compile("[A-Za-z0-9]([A-Za-z0-9-]{0,61}[A-Za-z0-9])?");

    /** A host name of dot-separated labels (letters, digits, inner hyphens), at most 253 chars. */
    public static boolean isValidHost(String host) {
        if (host == null || host.isEmpty() || host.length() > 253) {
            return false;
        }
        // The limit -1 keeps empty pieces, so "a..b" or a trailing dot fails on the empty label.
        for (String label : host.split("\\.", -1)) {
            if (!LABEL.matcher(label).matches()) {
                return false;
            }
        }
        return true;
    }
}
