/*
 * Declares a boolean outcome callback that also counts as a permission result callback.
 */
package common;

/**
 * A yes-or-no outcome, such as a permission request's; the same as a permission result callback.
 */
public interface ResultListener extends widgets.PermissionResultCallback {
    void onResult(boolean result);
}
