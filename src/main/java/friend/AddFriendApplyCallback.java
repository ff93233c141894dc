package friend;

import android.app.Activity;

import com.chad.library.adapter.base.e;
import com.chat.uikit.search.SearchUserEntity;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseModel;

import app.callback.ResultCallback;
import app.chat.ui.ResultNotifier;
import app.friend.FriendApi;
import listener.ActionListener;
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
        JSONObject body = new JSONObject();
        body.put("to_uid", entity.data.uid);
        body.put("remark", remark);
        body.put("vercode", entity.data.vercode);
        new WKBaseModel().request(WKBaseModel.createService(FriendApi.class).applyFriend(body), new ActionListener() {
            @Override
            public void onSuccess(Object result) {
                onResult(200, "");
            }

            @Override
            public void onFailure(int code, String msg) {
                onResult(code, msg);
            }
        });
    }

    @Override
    public void onResult(int code, String msg) {
        if (code == 200) {
            entity.showApply = false;
            adapter.notifyItemChanged(position + (adapter.t() ? 1 : 0));
        } else {
            ResultNotifier.INSTANCE.showMessage(3, msg);
        }
    }
}
