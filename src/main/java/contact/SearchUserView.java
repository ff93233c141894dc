/*
 * Screen contract with one call that delivers a found user's entity.
 */
package contact;

import com.chat.uikit.search.SearchUserEntity;

/**
 * The screen that shows the user a search found.
 */
public interface SearchUserView {
    void showSearchResult(SearchUserEntity entity);
}
