/*
 * Single abstract method, so a lambda can serve; it receives only the channel id.
 */
package app.util;

/**
 * A tap on a channel row of a list.
 */
public interface ChannelClickListener {
    void onItemClick(String channelID);
}
