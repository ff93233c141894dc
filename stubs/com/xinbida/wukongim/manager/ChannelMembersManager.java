// Stand-in for the IM client library's channel member store: members kept in memory by channel and uid.
package com.xinbida.wukongim.manager;

import com.xinbida.wukongim.entity.WKChannelMember;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ChannelMembersManager {
    private final Map<String, WKChannelMember> members = new ConcurrentHashMap<>();

    private static String key(String channelID, byte channelType, String uid) {
        return channelType + "/" + channelID + "/" + uid;
    }

    /** Stores the member, replacing the one with the same channel and uid. */
    public void save(WKChannelMember member) {
        members.put(key(member.channelID, member.channelType, member.memberUID), member);
    }

    public void save(List<WKChannelMember> list) {
        for (WKChannelMember member : list) {
            save(member);
        }
    }

    public WKChannelMember getMember(String channelID, byte channelType, String uid) {
        return members.get(key(channelID, channelType, uid));
    }

    /** The channel's members that are not deleted. */
    public List<WKChannelMember> getMembers(String channelID, byte channelType) {
        List<WKChannelMember> list = new ArrayList<>();
        for (WKChannelMember member : members.values()) {
            if (member.channelType == channelType && member.isDeleted == 0 && member.channelID.equals(channelID)) {
                list.add(member);
            }
        }
        return list;
    }

    /** The highest version stored for the channel; 0 when none is. */
    public long getMaxVersion(String channelID, byte channelType) {
        long max = 0;
        for (WKChannelMember member : members.values()) {
            if (member.channelType == channelType && channelID.equals(member.channelID)) {
                max = Math.max(max, member.version);
            }
        }
        return max;
    }
}
