/*
 * Holds the screen that its row actions act on, fixed at construction.
 */
package friends;

import com.chat.uikit.contacts.NewFriendsActivity;

/** The new-friends screen's request row actions. */
public class FriendRequestHandler {
    public final NewFriendsActivity activity;

    public FriendRequestHandler(NewFriendsActivity activity) {
        this.activity = activity;
    }
}
