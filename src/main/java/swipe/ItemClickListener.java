package swipe;

/**
 * Marks a listener of a swipe list's item clicks; the list hands each click to the holder's
 * onItemClick(view, position).
 */
public interface ItemClickListener {
}
