/*
 * Turns the visitor's enter step into appending: head forwards each node and depth to appendHtml,
 * while tail is left for implementers to define.
 */
package html;

import org.jsoup.nodes.p_2;

/**
 * A node visitor that appends what it visits as text; entering a node appends it.
 */
public interface NodeVisitorCallback extends NodeCallback {
    void appendHtml(p_2 node, int depth);

    @Override
    default void head(p_2 node, int depth) {
        appendHtml(node, depth);
    }
}
