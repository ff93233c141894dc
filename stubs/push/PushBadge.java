// Stand-in for the vendor push SDK's launcher badge: keeps the count in PushState.
package push;

public final class PushBadge {
    private PushBadge() {
    }

    public static void update(int count) {
        PushState.INSTANCE.badgeCount = count;
    }
}
