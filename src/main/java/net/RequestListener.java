/*
 * Two-method callback: a result on success, a code and message on failure.
 */
package net;

/**
 * Receives a request's answer or its failure.
 */
public interface RequestListener {
    void onSuccess(Object result);

    void onFail(int errorCode, String errorMsg);
}
