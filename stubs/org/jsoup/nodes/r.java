// Stand-in for jsoup's TextNode: H gives its whole text.
package org.jsoup.nodes;

public class r extends p_2 {
    private final String text;

    public r(String text) {
        this.text = text;
    }

    public String H() {
        return text;
    }

    /** Whether the text so far ends with a space. */
    public static boolean K(StringBuilder sb) {
        return sb.length() != 0 && sb.charAt(sb.length() - 1) == ' ';
    }
}
