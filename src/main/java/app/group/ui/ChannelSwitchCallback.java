/*
 * Handles the reply to a group channel switch change. On any code other than 200 it passes the
 * switch and server message to the GroupManageActivity held by the presenter, if that activity is
 * still alive, and stores the flag for channelId locally. A 200 reply does nothing.
 */
package app.group.ui;

import com.chat.base.ui.components.SwitchView;
import com.chat.uikit.group.GroupManageActivity;

import java.lang.ref.Reference;

import app.callback.ResultCallback;
import app.chat.ui.GroupApi;

public final class ChannelSwitchCallback implements ResultCallback {
    /**
     * Switch state sent with the request; it is stored as 1 when true and 0 when false.
     */
    public final boolean enabled;
    public final LocalePresenter presenter;
    public final SwitchView switchView;
    public final String channelId;

    public ChannelSwitchCallback(LocalePresenter presenter, SwitchView switchView, String channelId, boolean enabled) {
        this.presenter = presenter;
        this.switchView = switchView;
        this.channelId = channelId;
        this.enabled = enabled;
    }

    @Override
    public final void onResult(int code, String message) {
        if (code != 200) {
            Reference reference = this.presenter.contextRef;
            if (reference != null) {
                if (reference.get() != null) {
                    ((GroupManageActivity) reference.get()).onSwitchFailed(this.switchView, message);
                }
            }
            // The local flag is written even when the activity has been released.
            GroupApi.INSTANCE.updateChannelFlag(this.channelId, (byte) 2, this.enabled ? 1 : 0);
        }
    }
}
