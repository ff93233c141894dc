/*
 * One UploadModel, created when the class loads and shared by all chat uploads.
 */
package upload;

/**
 * The upload model that chat uploads go through.
 */
public final class UploadModelHolder {
    public static final UploadModel instance = new UploadModel();

    private UploadModelHolder() {
    }
}
