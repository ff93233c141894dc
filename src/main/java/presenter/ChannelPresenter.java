/*
 * Runs a user search through WKBaseModel and funnels both outcomes into one DispatchCallback
 * method. Success reports code 200 with an empty message and the result cast to SearchUserEntity,
 * while failure forwards the server's code and message with a null entity. The view sits behind a
 * WeakReference, so the presenter alone does not keep it reachable.
 */
package presenter;

import com.chat.base.base.WKBaseModel;
import com.chat.uikit.search.SearchUserEntity;

import java.lang.ref.WeakReference;

import listener.ActionListener;
import upload.DispatchCallback;
import user.UserService;

/**
 * The search-user presenter: holds its view weakly.
 */
public class ChannelPresenter {
    public WeakReference viewRef;

    public ChannelPresenter(Object view) {
        viewRef = new WeakReference<>(view);
    }

    /** Asks the server for the user; the answer or the failure reaches the view. */
    public void searchUser(String keyword) {
        DispatchCallback callback = new DispatchCallback(this, 0);
        new WKBaseModel().request(WKBaseModel.createService(UserService.class).searchUser(keyword), new ActionListener() {
            @Override
            public void onSuccess(Object result) {
                callback.onUserSearched(200, "", (SearchUserEntity) result);
            }

            @Override
            public void onFailure(int code, String msg) {
                callback.onUserSearched(code, msg, null);
            }
        });
    }
}
