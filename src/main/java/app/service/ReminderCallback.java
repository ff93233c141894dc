package app.service;

/**
 * A request's status code and message, under the name this service's callers use.
 */
public interface ReminderCallback extends app.callback.ResultCallback {
}
