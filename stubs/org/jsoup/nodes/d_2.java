// Stand-in for jsoup's CDataNode: text kept as written.
package org.jsoup.nodes;

public class d_2 extends r {
    public d_2(String text) {
        super(text);
    }
}
