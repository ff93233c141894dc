/*
 * One-method contract; implementers receive a DispatchCallback through onDisplay.
 */
package presenter;

/**
 * Hands the display the screen is shown on to the frame timing callback.
 */
public interface Presenter {
    void onDisplay(upload.DispatchCallback callback);
}
