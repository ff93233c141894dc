/*
 * Receives an upload's outcome: the uploaded path on success, or an error message.
 */
package upload;

public interface UploadListener {
    void onUploaded(String path);
    void onError(String msg);
}
