/*
 * Fetches a URL with OkHttp for a registered task. download stores the task and a
 * DispatchCallback-backed listener under the task id, then enqueues the request. A 200 response
 * goes to MultiUseHolder. A network failure or any other status goes through fail, which drops the
 * task and posts a ClickCallback of type 3 on the main thread.
 */
package download;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;

import app.store.MultiUseHolder;
import app.ui.callbacks.ClickCallback;
import kotlin.Lazy;
import kotlin.LazyKt;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import upload.DispatchCallback;

/**
 * The download manager that fetches files over HTTP into their tasks' files. The running tasks
 * and the callback of each are kept by task id until the download ends; the callback hands the
 * progress to the manager's listeners (DispatchCallback), and a failed request reaches them as an
 * error (ClickCallback type 3), both on the main thread.
 */
public class Downloader extends DownloadManager {
    /**
     * Both maps are created on first access and can be used from the network thread and the main
     * thread at the same time.
     */
    public final Lazy<ConcurrentHashMap<String, DownloadTask>> tasks = LazyKt.lazy(ConcurrentHashMap::new);
    public final Lazy<ConcurrentHashMap<String, DownloadListener>> callbacks = LazyKt.lazy(ConcurrentHashMap::new);
    public final OkHttpClient client = new OkHttpClient();

    public void download(String url, DownloadTask task) {
        tasks.getValue().put(task.id, task);
        callbacks.getValue().put(task.id, new DispatchCallback(this, 1)::accept);
        MultiUseHolder reader = new MultiUseHolder(3, task, this);
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On a network failure the holder is told as well, before the task is dropped.
                reader.onFailure(call, e);
                fail(task, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.code() == 200) {
                    reader.onResponse(call, response);
                } else {
                    // Any status other than 200 becomes an IOException of the code and reason
                    // text, such as 404 followed by its message; 206 and the other 2xx codes count
                    // as failures too.
                    fail(task, new IOException(response.code() + " " + response.message()));
                }
            }
        });
    }

    private void fail(DownloadTask task, IOException e) {
        tasks.getValue().remove(task.id);
        new Handler(Looper.getMainLooper()).post(() -> new ClickCallback(3, this, task).accept(e));
    }
}
