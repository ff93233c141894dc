/*
 * Immutable reference to the PageFragment that started a request.
 */
package page;

/**
 * Holds the page fragment a request was started from.
 */
public class FragmentHolder {
    public final PageFragment fragment;

    public FragmentHolder(PageFragment fragment) {
        this.fragment = fragment;
    }
}
