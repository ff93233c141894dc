/*
 * Two queries a scroll follower puts to its list's owner.
 */
package scroll;

/**
 * Tells a scroll follower how far its list has scrolled past the part of the screen it covers.
 */
public interface ScrollOffsetProvider {
    int computeOffset(int offset);

    int getListViewId();
}
