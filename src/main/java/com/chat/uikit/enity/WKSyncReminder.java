/*
 * Plain data holder for one synced reminder: the channel and message it points at, its type, text,
 * version, done flag, publisher and extra data.
 */
package com.chat.uikit.enity;

import java.util.Map;

/**
 * A reminder (a mention, a join request) as the reminder sync answers it.
 */
public class WKSyncReminder {
    public long id;
    public String channel_id;
    public byte channel_type;
    public long message_seq;
    public int reminder_type;
    public int is_locate;
    public String text;
    public long version;
    public String message_id;
    public String uid;
    public int done;
    public Map<String, Object> data;
    public String publisher;
}
