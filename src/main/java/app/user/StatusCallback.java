package app.user;

/**
 * A user request's status code and message.
 */
public interface StatusCallback extends app.callback.ResultCallback {
}
