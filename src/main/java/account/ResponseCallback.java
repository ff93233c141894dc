/*
 * Single-method callback that receives an account request's status code and message unchanged.
 */
package account;

/**
 * Receives an account request's status and message as the server gave them.
 */
public interface ResponseCallback {
    void onResult(int code, String msg);
}
