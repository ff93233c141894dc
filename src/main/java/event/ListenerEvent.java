/*
 * An event is applied by calling invoke with the listener to act on.
 */
package event;

/** An event handed to one listener. */
public interface ListenerEvent<T> {
    void invoke(T listener);
}
