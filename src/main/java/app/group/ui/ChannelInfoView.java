package app.group.ui;

import java.util.List;

/**
 * The channel-info screen as its presenter holds it.
 */
public interface ChannelInfoView {
    void refreshChannelInfo();

    void onChannelUpdated(int type, String channelId, String extra);

    void showMembers(List list);
}
