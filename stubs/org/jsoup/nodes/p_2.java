// Stand-in for jsoup's Node.
package org.jsoup.nodes;

public abstract class p_2 {
}
