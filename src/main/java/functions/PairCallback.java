/*
 * Both values are typed Object, so the receiver casts them.
 */
package functions;

/**
 * A callback of two values: an upload's id and its progress or message.
 */
public interface PairCallback {
    void invoke(Object first, Object second);
}
