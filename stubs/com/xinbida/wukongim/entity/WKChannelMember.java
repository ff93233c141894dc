// Stand-in for the IM client library's channel member record.
package com.xinbida.wukongim.entity;

import java.util.HashMap;

public class WKChannelMember {
    public String channelID;
    public byte channelType;
    public String memberUID;
    public String memberName;
    public String memberRemark;
    public String remark;
    public String memberInviteUID;
    public int role;
    public int status;
    public int robot;
    public int isDeleted;
    public long version;
    public long forbiddenExpirationTime;
    public String createdAt;
    public String updatedAt;
    public HashMap<String, Object> extraMap;
}
