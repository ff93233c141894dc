/*
 * Runnable that sets a task's percentage and then tells the listener about the task.
 */
package download;

/**
 * Tells a download's listener on the main thread how far it got: kind 1 after a chunk, kind 0
 * when the file is complete.
 */
public class DownloadNotifier implements Runnable {
    public final DownloadListener listener;
    public final DownloadTask task;
    public final int kind;

    public DownloadNotifier(DownloadListener listener, DownloadTask task, int kind) {
        this.listener = listener;
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            task.progress = 100;
        } else if (task.totalBytes > 0) {
            task.progress = (int) (task.downloadedBytes * 100 / task.totalBytes);
        }
        listener.onDownloadChanged(task);
    }
}
