package app.group.ui;

/**
 * A group request's status code and message.
 */
public interface GroupCallback extends app.callback.ResultCallback {
}
