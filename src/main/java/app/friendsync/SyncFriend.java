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
    public long version;
}
