/*
 * A single shared instance whose post hands the notice to the shared event channel under one fixed
 * tag, without handling it itself.
 */
package notice;

import endpoint.NoticeRequest;
import events.Events;

/**
 * Announces notices on the event bus as "show_notice", where the screens that show them listen.
 */
public final class NoticeCenter {
    public static final NoticeCenter INSTANCE = new NoticeCenter();

    private NoticeCenter() {
    }

    public void post(NoticeRequest notice) {
        Events.channel.post(notice, "show_notice");
    }
}
