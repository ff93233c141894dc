package download;

import java.util.concurrent.ConcurrentHashMap;

import app.store.MultiUseHolder;
import kotlin.Lazy;
import kotlin.LazyKt;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Fetches files over HTTP into their tasks' files. The running tasks and the listener of each
 * are kept by task id until the download ends.
 */
public class Downloader {
    public final Lazy<ConcurrentHashMap<String, DownloadTask>> tasks = LazyKt.lazy(ConcurrentHashMap::new);
    public final Lazy<ConcurrentHashMap<String, DownloadListener>> callbacks = LazyKt.lazy(ConcurrentHashMap::new);
    public final OkHttpClient client = new OkHttpClient();

    public void download(String url, DownloadTask task, DownloadListener listener) {
        tasks.getValue().put(task.id, task);
        callbacks.getValue().put(task.id, listener);
        client.newCall(new Request.Builder().url(url).build()).enqueue(new MultiUseHolder(3, task, this));
    }
}
