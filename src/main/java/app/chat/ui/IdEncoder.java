/*
 * Encodes a server ID so that it can stand as one URL path segment.
 */
package app.chat.ui;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Encodes a server ID for the node-info request, where it stands as one URL path segment.
 */
public final class IdEncoder {
    private IdEncoder() {
    }

    public static String encode(String id) {
        // URLEncoder uses form encoding, which turns a space into '+'. Replacing '+' gives path
        // encoding: "a b" becomes "a%20b". A literal '+' in the ID is already "%2B", so the
        // replace leaves it alone.
        return URLEncoder.encode(id, StandardCharsets.UTF_8).replace("+", "%20");
    }
}
