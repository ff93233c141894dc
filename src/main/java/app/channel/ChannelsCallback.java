/*
 * Single-method callback that receives the WKChannel entries picked by the user.
 */
package app.channel;

import com.xinbida.wukongim.entity.WKChannel;

import java.util.ArrayList;

/**
 * Gets the channels chosen in a picker.
 */
public interface ChannelsCallback {
    void onResult(ArrayList<WKChannel> list);
}
