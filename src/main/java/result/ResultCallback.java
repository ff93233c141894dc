/*
 * One callback method; the outcome arrives as a plain flag.
 */
package result;

// Told whether an asked-for step (such as a permission request) succeeded.
public interface ResultCallback {
    void onResult(boolean success);
}
