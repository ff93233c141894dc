/*
 * Declares a single post method that sends an object under a name.
 */
package bus;

/**
 * Posts an object to whatever listens under a name.
 */
public interface EventDispatcher {
    void post(Object arg, String name);
}
