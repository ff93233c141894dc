// Stand-in for jsoup's Element: d is its tag; J appends a node's whole text.
package org.jsoup.nodes;

import org.jsoup.parser.g_2;

public class j_2 extends p_2 {
    public final g_2 d;

    public j_2(g_2 tag) {
        this.d = tag;
    }

    /** Appends a text node's text, and a line break for a br element. */
    public static void J(p_2 node, StringBuilder accum) {
        if (node instanceof r) {
            accum.append(((r) node).H());
        } else if (node instanceof j_2 && "br".equals(((j_2) node).d.b)) {
            accum.append('\n');
        }
    }

    /** Whether the node's text keeps its whitespace: it is in a pre element, up to six levels up. */
    public static boolean Y(p_2 node) {
        for (int i = 0; node != null && i < 6; i++, node = node.a) {
            // Only pre counts; jsoup's tags also keep whitespace in textarea, title and plaintext.
            if (node instanceof j_2 && "pre".equals(((j_2) node).d.b)) {
                return true;
            }
        }
        return false;
    }
}
