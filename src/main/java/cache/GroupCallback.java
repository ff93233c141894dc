/*
 * checkNotNull throws NullPointerException with the message on null; otherwise it returns the
 * value.
 */
package cache;

public final class GroupCallback {
    public static Object checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
