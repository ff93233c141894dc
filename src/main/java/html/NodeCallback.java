/*
 * Callback pair for walking a parsed jsoup node tree, called with each node and its depth.
 */
package html;

import org.jsoup.nodes.p_2;

/**
 * Visits the nodes of a parsed HTML tree: head on entering a node, tail on leaving it.
 */
public interface NodeCallback {
    void head(p_2 node, int depth);

    void tail(p_2 node, int depth);
}
