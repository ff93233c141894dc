/*
 * Holds the precompiled patterns used to find and classify links in message text.
 */
package app.chat.ui;

import java.util.regex.Pattern;

/** The patterns that mark web addresses, e-mail addresses and phone numbers in message text. */
public final class LinkPatterns {
    public static final Pattern urlPattern = Pattern.compile("(?i)(https?://)?([a-z0-9-]+\\.)+[a-z]{2,}(:\\d+)?(/[^\\s]*)?");
    public static final Pattern emailPattern = Pattern.compile("[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}");

    /**
     * At least seven characters: a digit, then five or more digits or dashes, then a final digit,
     * with an optional leading '+'. For example, "+123-4567" matches.
     */
    public static final Pattern phonePattern = Pattern.compile("\\+?\\d[\\d-]{5,}\\d");

    private LinkPatterns() {
    }
}
