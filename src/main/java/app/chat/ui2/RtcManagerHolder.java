/*
 * Creates one RtcManager when the class loads and registers it under "updateRtcUserInfo" with the
 * reporter before exposing it.
 */
package app.chat.ui2;

import drm.ChatEventHandler;
import events.AnalyticsReporter;

public abstract class RtcManagerHolder {

    public static final RtcManager rtcManager;

    static {
        RtcManager manager = new RtcManager();
        AnalyticsReporter.instance.register("updateRtcUserInfo", new ChatEventHandler(manager));
        rtcManager = manager;
    }
}
