/*
 * Listener that clears a list handed to it as a plain Object and releases what it holds.
 */
package action;

/**
 * Clears a list it is handed, and frees what it holds when its owner goes away.
 */
public interface ActionListener {
    void clearList(Object list);

    void release();
}
