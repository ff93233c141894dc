/*
 * Posts one local file as a multipart form through a shared OkHttp client, without blocking the
 * caller. Both outcomes end in deliver, which moves to the main thread and calls the UploadHelper
 * in the holder's slot a. It passes slot b as the uid, the HTTP code (or -1), a message, and slot
 * c as the ResultListener. The slots must hold those types, or the casts in deliver throw on the
 * main thread.
 */
package upload;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;

import account.UploadHelper;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;
import top.zibin.luban.io.a_2;

/**
 * Uploads a file as a multipart form to a URL off the main thread. The parts holder carries the
 * UploadHelper, the uid the file belongs to and the callback; the helper hears the answer on the
 * main thread.
 */
public final class FileUploader {
    /**
     * A single instance, so every upload shares one client and its connection pool.
     */
    public static final FileUploader instance = new FileUploader();

    private final OkHttpClient client = new OkHttpClient();
    /**
     * A Handler on the main looper, needed because OkHttp calls back on its own threads.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    private FileUploader() {
    }

    /**
     * tag and key are handed back with the answer so the caller can tell its uploads apart.
     */
    public void upload(String url, String filePath, String fieldName, int tag, String key, a_2 parts) {
        // The file is not checked here. A missing file only shows up when OkHttp reads the body,
        // and it then arrives as onFailure.
        File file = new File(filePath);
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart(fieldName, file.getName(),
                        RequestBody.create(MediaType.get("application/octet-stream"), file))
                .build();
        // Request.Builder.url throws on the caller's thread if url is not a valid http or https
        // URL.
        okhttp3.Request request = new okhttp3.Request.Builder().url(url).post(body).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // -1 means no HTTP answer was received. The message is the exception's own, which
                // may be null.
                deliver(parts, -1, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body and closes it. A missing body is treated as no
                // text.
                String text = response.body() == null ? "" : response.body().string();
                String msg = text;
                try {
                    // When the body is JSON with a msg field, that field replaces the raw text.
                    // For example, {"msg":"ok"} yields ok.
                    JSONObject json = JSON.parseObject(text);
                    if (json != null && json.getString("msg") != null) {
                        msg = json.getString("msg");
                    }
                } catch (Exception ignored) {
                    // A body that is not JSON is passed on as it is.
                }
                // Every HTTP status, 4xx and 5xx included, arrives here with its real code. The
                // helper decides what counts as success.
                deliver(parts, response.code(), msg);
            }
        });
    }

    private void deliver(a_2 parts, int code, String msg) {
        // Posting to the main thread lets the helper update the UI. The three casts run there and
        // throw if a slot holds another type.
        main.post(() -> ((UploadHelper) parts.a).onUploaded((String) parts.b, code, msg,
                (listener.ResultListener) parts.c));
    }
}
