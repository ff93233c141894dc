/*
 * A single callback that receives whether the requested permission was granted.
 */
package widgets;

/** Gets the outcome of a permission request. */
public interface PermissionResultCallback {
    void onResult(boolean granted);
}
