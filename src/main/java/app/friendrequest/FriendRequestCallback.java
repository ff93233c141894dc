/*
 * Adds no behaviour: the constructor hands the result callback and the request kind straight to
 * GroupRequestCallback, which reports the answer.
 */
package app.friendrequest;

import app.callback.ResultCallback;
import app.channel.GroupRequestCallback;

/**
 * Relays a friend request's answer (kind 1 the apply, kind 2 a settings update) to the callback
 * as its status and message, as GroupRequestCallback does.
 */
public final class FriendRequestCallback extends GroupRequestCallback {
    public FriendRequestCallback(ResultCallback callback, int kind) {
        super(callback, kind);
    }
}
