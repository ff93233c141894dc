/*
 * onSuccess walks the synced list and copies each friend's name, remark, follow state and
 * blacklist/deleted flags onto a person channel, tracking the highest version seen. It writes that
 * version back under key and then invokes the tab callback with null. onFailure only forwards the
 * code and message.
 */
package app.friendsync;

import android.content.SharedPreferences;

import com.chat.base.config.PreferenceStore;
import com.xinbida.wukongim.WKIM;
import com.xinbida.wukongim.entity.WKChannel;

import java.util.HashMap;
import java.util.List;

import app.callback.ActionCallback;
import app.chat.ui2.TabActivityCallback;
import app.group.ui.ChatDataModel;

/**
 * Saves the synced friends as person channels in the IM library, keeps the highest version under
 * the key for the next sync, then tells the tab screen; a failure goes to its onResult.
 */
public final class FriendSyncCallback implements ActionCallback {
    public final ChatDataModel model;
    public final String key;
    public final TabActivityCallback callback;

    public FriendSyncCallback(ChatDataModel model, String key, TabActivityCallback callback) {
        this.model = model;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        List<SyncFriend> friends = (List<SyncFriend>) result;
        SharedPreferences preferences = PreferenceStore.getInstance().preferences;
        // Starting from the stored version means a batch of older friends never lowers it: with 45
        // stored and friends at 42 and 44, the value stays 45.
        long version = preferences.getLong(key, 0L);
        // A null list still rewrites the stored version unchanged and still invokes the callback.
        if (friends != null) {
            for (SyncFriend friend : friends) {
                WKChannel channel = WKIM.getInstance().getChannelManager().getOrCreate(friend.uid, (byte) 1);
                channel.channelName = friend.name;
                channel.channelRemark = friend.remark;
                // A friend marked deleted is saved as not followed, whatever follow says.
                channel.follow = friend.is_deleted == 1 ? 0 : friend.follow;
                // ChatHelper.isBlacklisted / isDeleted read these as Integer 1.
                HashMap<String, Object> localExtra = channel.localExtra == null ? new HashMap<>() : channel.localExtra;
                localExtra.put("be_blacklist", friend.be_blacklist);
                localExtra.put("be_deleted", friend.be_deleted);
                channel.localExtra = localExtra;
                version = Math.max(version, friend.version);
            }
        }
        preferences.edit().putLong(key, version).apply();
        callback.invoke(null);
    }

    @Override
    public void onFailure(int code, String msg) {
        callback.onResult(code, msg);
    }
}
