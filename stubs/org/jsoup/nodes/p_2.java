// Stand-in for jsoup's Node.
package org.jsoup.nodes;

public abstract class p_2 {
    /** The parent node; null for a root. */
    public p_2 a;
    public final java.util.ArrayList<p_2> children = new java.util.ArrayList<>();

    /** Adds the child at the end and returns this node. */
    public p_2 appendChild(p_2 child) {
        // Unlike jsoup, the child stays in any earlier parent's list.
        child.a = this;
        children.add(child);
        return this;
    }

    /** The next sibling, or null. */
    public p_2 u() {
        if (a == null) {
            return null;
        }
        int index = a.children.indexOf(this);
        return index + 1 < a.children.size() ? a.children.get(index + 1) : null;
    }
}
