package download;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Runs file downloads and tells its listeners how they go.
 */
public class DownloadManager {
    public final CopyOnWriteArrayList<DownloadListener> listeners = new CopyOnWriteArrayList<>();
}
