/*
 * Static helper that collapses whitespace while appending to a caller's builder.
 */
package textutil;

/**
 * Whitespace handling for text taken from HTML.
 */
public final class WhitespaceUtils {
    private WhitespaceUtils() {
    }

    /**
     * Appends the text with every run of whitespace made one space; with stripLeading, whitespace
     * at the start is dropped.
     */
    public static void appendNormalised(String text, StringBuilder accum, boolean stripLeading) {
        boolean lastWasWhite = false;
        boolean reachedNonWhite = false;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Character.isWhitespace is false for the no-break space U+00A0, so that character is
            // copied as text.
            if (Character.isWhitespace(c)) {
                // For "  a \t b ", stripLeading gives "a b " and no stripLeading gives " a b "; a
                // trailing run stays as one space, and tabs become spaces.
                if ((stripLeading && !reachedNonWhite) || lastWasWhite) {
                    continue;
                }
                accum.append(' ');
                lastWasWhite = true;
            } else {
                accum.append(c);
                lastWasWhite = false;
                reachedNonWhite = true;
            }
        }
    }
}
