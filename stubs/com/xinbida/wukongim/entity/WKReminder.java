// Stand-in for the IM client library's reminder record.
package com.xinbida.wukongim.entity;

import java.util.Map;

public class WKReminder {
    public long reminderID;
    public String channelID;
    public byte channelType;
    public long messageSeq;
    public int type;
    public int isLocate;
    public String text;
    public long version;
    public String messageID;
    public String uid;
    public int done;
    public Map<String, Object> data;
    public String publisher;
}
