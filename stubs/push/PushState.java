// Stand-in for the vendor push SDK's state: the uid the device is bound to and the badge count.
package push;

public final class PushState {
    public static final PushState INSTANCE = new PushState();

    public String boundUid;
    public String packageName;
    public int badgeCount;

    private PushState() {
    }
}
