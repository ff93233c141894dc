/*
 * Wraps a channel with the row's flags. checked, disabled and locked all start false.
 */
package choose;

import com.xinbida.wukongim.entity.WKChannel;

/**
 * One row of the choose-chat list: a chat, whether it is ticked, and whether it may be changed.
 */
public class ChooseChatItem {
    public WKChannel channel;
    public boolean checked;
    public boolean disabled;
    public boolean locked;

    public ChooseChatItem(WKChannel channel) {
        this.channel = channel;
    }
}
