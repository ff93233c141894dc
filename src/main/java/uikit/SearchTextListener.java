/*
 * A callback that gets the search box's current keyword each time its text changes.
 */
package uikit;

/**
 * The search box's text changed; an empty keyword means no search.
 */
public interface SearchTextListener {
    void onTextChanged(String keyword);
}
