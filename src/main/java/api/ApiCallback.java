/*
 * Single-method callback that receives a request's status code and message.
 */
package api;

/**
 * Receives a request's status and message.
 */
public interface ApiCallback {
    void onResult(int code, String msg);
}
