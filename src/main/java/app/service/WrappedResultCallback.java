package app.service;

/**
 * A request's status code and message, under the name this service's callers use.
 */
public interface WrappedResultCallback extends app.callback.ResultCallback {
}
