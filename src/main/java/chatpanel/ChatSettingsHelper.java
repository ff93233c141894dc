/*
 * Builds the chat screen's burn-after-reading switch, starts it from the channel's flame value,
 * and hands the user's flips to a click callback.
 */
package chatpanel;

import com.chat.base.ui.components.SwitchView;
import com.chat.uikit.R;
import com.chat.uikit.chat.ChatActivity;

import app.ui.callbacks.ClickCallback;

/** The chat screen's settings part (the burn-after-reading switch). */
public class ChatSettingsHelper {
    public final ChatActivity activity;
    /** Checked while the channel's flame is on; the user's flip saves it as the chat's setting. */
    public final SwitchView flameSwitch;

    public ChatSettingsHelper(ChatActivity activity) {
        this.activity = activity;
        flameSwitch = new SwitchView(activity);
        flameSwitch.setText(R.string.flame);
        // Checked is set before the listener is attached, so the starting value never reaches the
        // callback.
        flameSwitch.setChecked(activity.getChannel().flame == 1);
        flameSwitch.setOnCheckedChangeListener(new ClickCallback(0, this, flameSwitch));
    }
}
