/*
 * Immutable pair of a download task id and a failure message.
 */
package download;

/** A failed download: the task id and why. */
public class DownloadError {
    public final String id;
    public final String message;

    public DownloadError(String id, String message) {
        this.id = id;
        this.message = message;
    }
}
