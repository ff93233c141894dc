/*
 * Mutable state of one download, shared between the transfer code and its notifiers; status starts
 * as DOWNLOADING.
 */
package download;

import com.chat.base.net.ud.DownloadStatus;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * One file download: its id and how far it got, in percent.
 */
public class DownloadTask {
    public String id;
    /**
     * Percent from 0 to 100, set by DownloadNotifier.
     */
    public int progress;
    // The target file, the byte counts (totalBytes is -1 when the server gives no length) and
    // the streams of the running transfer.
    public File file;
    public DownloadStatus status = DownloadStatus.DOWNLOADING;
    public long totalBytes;
    public long downloadedBytes;
    public InputStream inputStream;
    public OutputStream outputStream;
}
