package common;

/**
 * The status-and-message callback under this package's name; see callback.ResultCallback.
 */
public interface ResultCallback extends callback.ResultCallback {
}
