/*
 * Uploads a byte array with a streaming POST and reports progress and outcome on the main thread.
 * accept builds a body that writes in 8192-byte chunks and enqueues it on a shared OkHttp client.
 * Each event goes one of two ways: progress and failure states pass through report to
 * ProgressCallbackTask, and the final result goes to the listener. Both kinds are posted to the
 * main looper, so callbacks never run on the network thread where writeTo and the response
 * handlers execute.
 */
package dispatch;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;

import io.reactivex.rxjava3.functions.Consumer;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import upload.ProgressCallbackTask;
import upload.UploadListener;
import upload.UploadState;

/**
 * Sends the file's bytes to the upload URL (savePath) off the main thread and hands the server's
 * answer to the listener on the main thread: the stored path to onUploaded, a refusal or a
 * network failure to onError.
 */
public final class UploadResultTask implements Consumer<byte[]> {
    /**
     * One client and one main-thread handler are shared by every task.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final UploadListener listener;
    public final Object indentation;
    public final String savePath;
    public final String fileUrl;
    public final int order;

    public UploadResultTask(UploadListener listener, Object indentation, String savePath, String fileUrl, int order) {
        this.listener = listener;
        this.indentation = indentation;
        this.savePath = savePath;
        this.fileUrl = fileUrl;
        this.order = order;
    }

    /**
     * An indentation that is a Triple of PairCallbacks hears the progress (first) and the failure
     * message (second) through ProgressCallbackTask, with the stored file's URL as the upload's id.
     */
    @Override
    public void accept(byte[] bytes) {
        // Any other indentation, null included, passes null on to ProgressCallbackTask.
        kotlin.Triple callbacks = indentation instanceof kotlin.Triple ? (kotlin.Triple) indentation : null;
        RequestBody body = new RequestBody() {
            @Override
            public MediaType contentType() {
                return MediaType.get("application/octet-stream");
            }

            @Override
            public long contentLength() {
                // A known length lets OkHttp send a Content-Length header instead of using chunked
                // encoding.
                return bytes.length;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // Each chunk reports the bytes sent so far, capped at the total: for 20000 bytes
                // the reports are 8192, 16384 and 20000. An empty array writes nothing and reports
                // no progress.
                for (int sent = 0; sent < bytes.length; sent += 8192) {
                    sink.write(bytes, sent, Math.min(8192, bytes.length - sent));
                    report(callbacks, Math.min(sent + 8192, bytes.length), bytes.length, null, 1);
                }
            }
        };
        Request request = new Request.Builder().url(savePath).post(body).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure reports sent as 0 with the exception message in mode 0, then
                // passes the same message to onError.
                report(callbacks, 0, bytes.length, e.getMessage(), 0);
                MAIN.post(() -> {
                    if (listener != null) {
                        listener.onError(e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A missing or empty body becomes an empty JSON object, so path or msg read from
                // it is null.
                String text = response.body() == null ? "" : response.body().string();
                JSONObject json = text.isEmpty() ? new JSONObject() : JSON.parseObject(text);
                boolean ok = response.isSuccessful();
                // Only a status outside 200 to 299 counts as a refusal; any 2xx answer goes to
                // onUploaded with the path field.
                if (!ok) {
                    report(callbacks, 0, bytes.length, json.getString("msg"), 0);
                }
                MAIN.post(() -> {
                    if (listener == null) {
                        return;
                    }
                    if (ok) {
                        listener.onUploaded(json.getString("path"));
                    } else {
                        listener.onError(json.getString("msg"));
                    }
                });
            }
        });
    }

    /**
     * Callers pass mode 1 for a progress update and mode 0 for a failure; fileUrl becomes the
     * state's id, so every report for this upload carries the same id.
     */
    private void report(kotlin.Triple callbacks, long sent, long total, String message, int mode) {
        UploadState state = new UploadState();
        state.id = fileUrl;
        state.sent = sent;
        state.total = total;
        state.message = message;
        MAIN.post(new ProgressCallbackTask(callbacks, state, mode));
    }
}
