/*
 * One callback passing the slider's new value and the update flag.
 */
package slider;

/**
 * A slider's value changed; updateView tells whether the view should show the new value.
 */
public interface ValueChangeListener {
    void onValueChange(float value, boolean updateView);
}
