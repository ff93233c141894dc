/*
 * Only narrows the constructor to a SearchUserActivity; the remark, the request and the row update
 * all come from AddFriendApplyCallback.
 */
package friend;

import com.chad.library.adapter.base.e;
import com.chat.uikit.search.SearchUserActivity;
import com.chat.uikit.search.SearchUserEntity;

/**
 * The friend request sent from the search-user screen; it works as on the add-friends screen.
 */
public class SearchUserApplyCallback extends AddFriendApplyCallback {
    public SearchUserApplyCallback(SearchUserActivity activity, SearchUserEntity entity, e adapter, int position) {
        super(activity, entity, adapter, position);
    }
}
