/*
 * Mutable pair of untyped references, host and extra, which callers may reassign after
 * construction.
 */
package dispatch;

/**
 * Carries a chat screen (host) and the state it works with (extra) to the picker's callbacks.
 */
public class DispatchHelper {
    public Object host;
    public Object extra;

    public DispatchHelper(Object host, Object extra) {
        this.host = host;
        this.extra = extra;
    }
}
