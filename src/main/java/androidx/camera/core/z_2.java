// The group member sync's answer, under a shrunk name in CameraX's package.
package androidx.camera.core;

import com.chat.uikit.group.service.entity.GroupMember;
import com.xinbida.wukongim.WKIM;

import java.util.List;

import app.callback.ActionCallback;
import app.callback.ResultCallback;
import app.group.ui.ChatDataModel;

/** Converts the synced members, saves them in the IM library's member store, then tells the callback. */
public final class z_2 implements ActionCallback {
    public final ChatDataModel model;
    public final String groupNo;
    public final long endTime;
    public final ResultCallback callback;

    public z_2(ChatDataModel model, String groupNo, long endTime, ResultCallback callback) {
        this.model = model;
        this.groupNo = groupNo;
        this.endTime = endTime;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        // An unchecked cast: elements that are not GroupMember fail only when they are used, not
        // here.
        List<GroupMember> members = (List<GroupMember>) result;
        // A null or empty list saves nothing, but the callback still hears success.
        if (members != null && !members.isEmpty()) {
            // ChatDataModel.convertMembers turns the server's members into the entries the member
            // store saves.
            WKIM.getInstance().getChannelMembersManager().save(ChatDataModel.convertMembers(model, members));
        }
        if (callback != null) {
            // Success is always reported as code 200 with an empty message, whatever the list
            // held.
            callback.onResult(200, "");
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        // A null callback makes both outcomes silent. Failures pass on the server's code and
        // message unchanged.
        if (callback != null) {
            callback.onResult(code, msg);
        }
    }
}
