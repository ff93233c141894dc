/*
 * Holds one UploadHelper, created at class load and shared by all callers.
 */
package account;

/**
 * The shared UploadHelper.
 */
public final class UploadHelperProvider {
    public static final UploadHelper helper = new UploadHelper();

    private UploadHelperProvider() {
    }
}
