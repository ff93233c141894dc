/*
 * One-method callback that reports a login step's code and message.
 */
package login;

/**
 * Receives a login step's status and message.
 */
public interface LoginCallback {
    void onResult(int code, String msg);
}
