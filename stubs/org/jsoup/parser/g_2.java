// Stand-in for jsoup's Tag: b is the name, c whether it is a block.
package org.jsoup.parser;

public class g_2 {
    public final String b;
    public final boolean c;

    public g_2(String name, boolean block) {
        this.b = name;
        this.c = block;
    }
}
