/*
 * One entry of the friend sync answer; FriendSyncCallback copies its fields onto a channel and
 * keeps the highest version for the next sync.
 */
package app.friendsync;

/**
 * A friend as the friend sync answers it.
 */
public class SyncFriend {
    public String uid;
    public String name;
    public String remark;
    public int follow;
    public int is_deleted;
    /** 1 when the friend has put the user on their blacklist. */
    public int be_blacklist;
    /** 1 when the friend has deleted the user. */
    public int be_deleted;
    public long version;
}
