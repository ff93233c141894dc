/*
 * Callback with a code, a message and the found entity.
 */
package session;

import com.chat.uikit.search.SearchUserEntity;

/**
 * Receives the result of a user search.
 */
public interface SessionCallback {
    void onUserSearched(int code, String msg, SearchUserEntity entity);
}
