/*
 * Each row keeps its handler, so rows built with one handler share its screen.
 */
package friends;

/** A friend request row and the handler of its actions. */
public class FriendRequestItem {
    public final FriendRequestHandler handler;

    public FriendRequestItem(FriendRequestHandler handler) {
        this.handler = handler;
    }
}
