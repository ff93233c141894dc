/*
 * Handles the server's reply to a flame change. On success the new value is written to the local
 * channel record. On failure the switch is flipped back and the server's message is shown.
 */
package chatpanel;

import com.chat.base.ui.components.SwitchView;
import com.xinbida.wukongim.WKIM;
import com.xinbida.wukongim.entity.WKChannel;

import app.chat.ui.ResultNotifier;
import listener.ActionListener;

/**
 * The answer to a burn-after-reading setting: success keeps it on the local channel, a failure
 * turns the switch back and shows the server's message. kind 0 was a user setting, 1 a group one.
 */
public class FlameUpdateCallback implements ActionListener {
    public final SwitchView switchView;
    public final boolean checked;
    public final ChatSettingsHelper helper;
    public final int kind;

    public FlameUpdateCallback(SwitchView switchView, boolean checked, ChatSettingsHelper helper, int kind) {
        this.switchView = switchView;
        this.checked = checked;
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        WKChannel channel = helper.activity.getChannel();
        // checked true stores 1 and false stores 0, the values ChatSettingsHelper reads as on and
        // off.
        channel.flame = checked ? 1 : 0;
        WKIM.getInstance().getChannelManager().saveOrUpdateChannel(channel);
    }

    @Override
    public void onFailure(int code, String msg) {
        // fromUser is set to false before the switch goes back to !checked, the value it had
        // before the user's flip.
        switchView.fromUser = false;
        switchView.setChecked(!checked);
        ResultNotifier.INSTANCE.showMessage(3, msg);
    }
}
