/*
 * One-method listener that is handed the changed download task itself.
 */
package download;

/**
 * Told when a download moves on.
 */
public interface DownloadListener {
    void onDownloadChanged(DownloadTask task);
}
