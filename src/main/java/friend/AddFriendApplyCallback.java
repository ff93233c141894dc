/*
 * Serves both halves of one request: the dialog hands over the remark, which is sent with the
 * user's uid and vercode, and the server's status comes back to this same object.
 */
package friend;

import android.app.Activity;

import com.chad.library.adapter.base.e;
import com.chat.uikit.search.SearchUserEntity;

import app.callback.ResultCallback;
import app.chat.ui.ResultNotifier;
import app.group.ui.ChatDataModel;
import ui.InputResultListener;

/**
 * Sends the friend request with the remark typed in the apply dialog. Once the server took it,
 * the row no longer offers apply.
 */
public class AddFriendApplyCallback implements InputResultListener, ResultCallback {
    public final Activity activity;
    public final SearchUserEntity entity;
    public final e adapter;
    public final int position;

    public AddFriendApplyCallback(Activity activity, SearchUserEntity entity, e adapter, int position) {
        this.activity = activity;
        this.entity = entity;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onInputResult(String remark) {
        new ChatDataModel().requestFriendApply(entity.data.uid, entity.data.vercode, remark, this);
    }

    @Override
    public void onResult(int code, String msg) {
        if (code == 200) {
            entity.showApply = false;
            // The row index is shifted by one when adapter.t() is true, so position 2 becomes 3.
            adapter.notifyItemChanged(position + (adapter.t() ? 1 : 0));
        } else {
            // Any status other than 200 leaves showApply as it was.
            ResultNotifier.INSTANCE.showMessage(3, msg);
        }
    }
}
