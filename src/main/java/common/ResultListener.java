package common;

/**
 * A yes-or-no outcome, such as a permission request's.
 */
public interface ResultListener {
    void onResult(boolean result);
}
