/*
 * Single-method contract; the result arrives as Object, so implementers cast it.
 */
package request;

/**
 * Receives a request's parsed answer.
 */
public interface ResponseCallback {
    void onSuccess(Object result);
}
