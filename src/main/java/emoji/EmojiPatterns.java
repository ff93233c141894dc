/*
 * Compiles the emoji pattern once, at class load, into the single INSTANCE; value is typed Object,
 * so callers cast it to Pattern.
 */
package emoji;

import java.util.regex.Pattern;

/** The pattern of the emoji in message text (pictographs with their modifiers and joiners); value is a Pattern. */
public final class EmojiPatterns {
    public static final EmojiPatterns INSTANCE = new EmojiPatterns();

    public final Object value = Pattern.compile(
            "(?:[\\x{1F300}-\\x{1FAFF}\\x{2600}-\\x{27BF}][\\x{FE0F}\\x{1F3FB}-\\x{1F3FF}]?)(?:\\x{200D}[\\x{1F300}-\\x{1FAFF}\\x{2600}-\\x{27BF}][\\x{FE0F}]?)*");

    private EmojiPatterns() {
    }
}
